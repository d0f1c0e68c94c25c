// Host stand-in, request context: the runner acts as one user, set by -Duser.id.
package kd.bos.context;

public class RequestContext {
    private static final RequestContext CURRENT = new RequestContext();

    public static RequestContext get() {
        return CURRENT;
    }

    public long getCurrUserId() {
        return Long.getLong("user.id", 1L);
    }
}
