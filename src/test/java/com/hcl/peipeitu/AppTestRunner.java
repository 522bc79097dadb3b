package com.hcl.peipeitu;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import stubserver.StandInServer;

/**
 * Robolectric with the server stand-in running in-process, once per JVM, on a free port of 127.0.0.1.
 * The app's base-URL setting (read by MyApplication) points at it before any application starts.
 */
public class AppTestRunner extends RobolectricTestRunner {
    public static final StandInServer SERVER = server();

    static {
        System.setProperty("app.base_url", "http://127.0.0.1:" + SERVER.port() + "/api/");
    }

    /** The runner and its sandbox each load this class: the one server is kept where both find it. */
    private static StandInServer server() {
        synchronized (System.getProperties()) {
            Object server = System.getProperties().get("app.server");
            if (server == null) System.getProperties().put("app.server", server = StandInServer.start(0));
            return (StandInServer) server;
        }
    }

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(org.junit.runners.model.FrameworkMethod method) {
        // one server for the sandbox and this runner
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("stubserver")
                .doNotAcquirePackage("com.alibaba.fastjson")
                .build();
    }
}
