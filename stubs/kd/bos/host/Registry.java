// Host stand-in, form metadata: reads operations.properties, which binds plug-ins to operations.
package kd.bos.host;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class Registry {
    private static final Properties LINES = new Properties();

    static {
        try (InputStream in = Registry.class.getResourceAsStream("/operations.properties")) {
            LINES.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static String get(String key) {
        return LINES.getProperty(key);
    }

    public static String entityOf(String form) {
        return LINES.getProperty(form, form);
    }

    public static Object create(String className) throws ReflectiveOperationException {
        String name = className.trim();
        Class<?> type;
        try {
            type = Class.forName(name);
        } catch (ClassNotFoundException e) {
            type = Class.forName("kd.tmc.fpm.opplugin." + name);
        }
        return type.getDeclaredConstructor().newInstance();
    }
}
