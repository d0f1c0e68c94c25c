/*
 * Talks to the multidimensional database through a one-line text protocol over TCP. execute reads
 * the host:port address from the global config key shrekaddress and opens a new socket for each
 * call. It writes the command as one UTF-8 line and reads one reply line. A missing address, a bad
 * port, an I/O failure or no reply all end as the same connect-failure KDBizException.
 * tryOlapConnect reuses execute with PING and turns any such exception into false.
 */
package kd.tmc.fpm.olap.service.helper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.tmc.fpm.common.helper.FpmGlobalConfigHelper;

/**
 * 多维数据库连接：地址取全局配置 shrekaddress（host:port）
 */
public class ShrekConnectServiceHelper {

    public static boolean tryOlapConnect() {
        try {
            return "OK".equals(execute("PING"));
        } catch (KDBizException e) {
            return false;
        }
    }

    /** Sends one command line and returns the answer line; an unreachable server or an ERR answer throws. */
    public static String execute(String command) {
        String address = FpmGlobalConfigHelper.getConfigByKey("shrekaddress");
        String answer = null;
        if (address != null && address.contains(":")) {
            int colon = address.lastIndexOf(':');
            try (Socket socket = new Socket(address.substring(0, colon), Integer.parseInt(address.substring(colon + 1)))) {
                // Autoflush is on, so println sends the command before the reply is read.
                new PrintWriter(socket.getOutputStream(), true, StandardCharsets.UTF_8).println(command);
                answer = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8)).readLine();
            } catch (IOException | NumberFormatException e) {
                answer = null;
            }
        }
        if (answer == null) {
            throw new KDBizException(ResManager.loadKDString("多维数据库连接失败，请检查数据源配置。", "ShrekConnectServiceHelper_0", "tmc-fpm-business", new Object[0]));
        }
        if (answer.startsWith("ERR")) {
            throw new KDBizException(ResManager.loadKDString("多维数据库执行失败：%s", "ShrekConnectServiceHelper_1", "tmc-fpm-business", answer));
        }
        return answer;
    }
}
