package app.binding;

import android.content.Context;
import android.content.ServiceConnection;

import java.lang.ref.WeakReference;

/**
 * Stores information required for the connection to a service
 * */
public class ServiceHolder {
    /**
     * Weak reference to the context
     * */
    public static WeakReference<Context> context;

    /**
     * Holds the service connection
     * */
    public static ServiceConnection connection;

    /**
     * Whether the service is bound
     * */
    public static boolean bound;
}
