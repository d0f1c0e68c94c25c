// Host stand-in, message queue: publish hands the message at once to the queue's consumer (registry line mq.<queue>).
package kd.bos.mq;

import kd.bos.host.Registry;

public class MessageQueue {

    public interface Consumer {
        void onMessage(Object message);
    }

    public static void publish(String queue, Object message) {
        try {
            ((Consumer) Registry.create(Registry.get("mq." + queue))).onMessage(message);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
