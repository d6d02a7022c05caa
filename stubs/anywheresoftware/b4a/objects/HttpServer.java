// Stand-in for the Basic4Android HttpServer library (anywheresoftware.b4a.objects.HttpServer): an HTTP
// server over NanoHTTPD 2.3.1. Each request raises <eventName>_HandleRequest(ServletRequestWrapper,
// ServletResponseWrapper) on the BA's module, on the main thread; the answer is sent when the sub returns.
package anywheresoftware.b4a.objects;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

import anywheresoftware.b4a.BA;
import fi.iki.elonen.NanoHTTPD;

public class HttpServer {
    /** Folder of the uploaded files (see ServletRequestWrapper.GetUploadedFile). */
    public String TempFolder;
    private BA ba;
    private String event;
    private NanoHTTPD server;

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.event = eventName.toLowerCase(BA.cul) + "_handlerequest";
        java.io.File temp = new java.io.File(BA.applicationContext.getCacheDir(), "httpserver_temp");
        temp.mkdirs();
        TempFolder = temp.getAbsolutePath();
    }

    /** Starts listening on the port, on all interfaces. */
    public void Start(int port) throws IOException {
        if (ba == null)
            throw new RuntimeException("HttpServer should first be initialized.");
        Stop();
        server = new NanoHTTPD(port) {
            @Override
            public Response serve(IHTTPSession session) {
                return handle(session);
            }
        };
        server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
    }

    public void Stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** Runs on a NanoHTTPD thread: parses the request, raises the event on the main thread and waits. */
    private NanoHTTPD.Response handle(NanoHTTPD.IHTTPSession session) {
        HashMap<String, String> uploaded = new HashMap<String, String>();
        try {
            NanoHTTPD.Method method = session.getMethod();
            String contentType = session.getHeaders().get("content-type");
            HashMap<String, String> files = new HashMap<String, String>();
            if (method == NanoHTTPD.Method.POST || method == NanoHTTPD.Method.PUT)
                session.parseBody(files); // also adds the form fields to getParms()
            if (contentType != null && contentType.toLowerCase(BA.cul).startsWith("multipart/form-data")) {
                // multipart: files maps each file part to NanoHTTPD's temp file, deleted after the answer
                for (java.util.Map.Entry<String, String> e : files.entrySet()) {
                    java.io.File target = java.io.File.createTempFile("upload", ".tmp", new java.io.File(TempFolder));
                    if (e.getValue().length() > 0) // NanoHTTPD saves no file for an empty part (path "")
                        Files.copy(new java.io.File(e.getValue()).toPath(), target.toPath(),
                                StandardCopyOption.REPLACE_EXISTING);
                    uploaded.put(e.getKey(), target.getName());
                }
            }
        } catch (Exception e) {
            return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.BAD_REQUEST,
                    "text/plain; charset=UTF-8", "Bad request: " + e);
        }
        final Servlet.ServletRequestWrapper req = new Servlet.ServletRequestWrapper(session, session.getParms(),
                uploaded);
        final Servlet.ServletResponseWrapper resp = new Servlet.ServletResponseWrapper();
        final CountDownLatch done = new CountDownLatch(1);
        final Throwable[] error = new Throwable[1];
        BA.handler.post(new Runnable() {
            public void run() {
                try {
                    ba.raiseEvent(HttpServer.this, event, req, resp);
                } catch (Throwable t) {
                    error[0] = t;
                } finally {
                    done.countDown();
                }
            }
        });
        try {
            done.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            error[0] = e;
        }
        if (error[0] != null) {
            BA.LogInfo("HttpServer: error in " + event + ": " + error[0]);
            return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.INTERNAL_ERROR,
                    "text/plain; charset=UTF-8", "Error: " + error[0]);
        }
        return resp.toResponse();
    }
}
