// Stand-in for the Basic4Android HttpServer library (anywheresoftware.b4a.objects.Servlet): the request
// and response wrappers passed to <event>_HandleRequest, over a NanoHTTPD session (see HttpServer).
package anywheresoftware.b4a.objects;

import java.util.HashMap;

import fi.iki.elonen.NanoHTTPD;

public class Servlet {

    /** One HTTP request: its path, parameters and the files uploaded into HttpServer.TempFolder. */
    public static class ServletRequestWrapper {
        private final NanoHTTPD.IHTTPSession session;
        private final java.util.Map<String, String> parameters;
        private final java.util.Map<String, String> uploadedFiles;

        ServletRequestWrapper(NanoHTTPD.IHTTPSession session, java.util.Map<String, String> parameters,
                java.util.Map<String, String> uploadedFiles) {
            this.session = session;
            this.parameters = parameters;
            this.uploadedFiles = new HashMap<String, String>(uploadedFiles);
        }

        /** The path of the request, without the query string. */
        public String getRequestURI() {
            return session.getUri();
        }

        /** A query or form parameter; for a multipart file part, the client's file name. Null if absent. */
        public String GetParameter(String name) {
            return parameters.get(name);
        }

        /** The name of the file (inside HttpServer.TempFolder) holding the uploaded multipart part. */
        public String GetUploadedFile(String partName) {
            String name = uploadedFiles.get(partName);
            if (name == null)
                throw new RuntimeException("No uploaded file named: " + partName);
            return name;
        }
    }

    /** The answer: status (200 unless set) and a text body sent as text/html in UTF-8. */
    public static class ServletResponseWrapper {
        private int status = java.net.HttpURLConnection.HTTP_OK;
        private final StringBuilder body = new StringBuilder();

        public void setStatus(int status) {
            this.status = status;
        }

        /** Writes the text to the response body. */
        public void SendString(String text) {
            body.append(text);
        }

        NanoHTTPD.Response toResponse() {
            NanoHTTPD.Response.IStatus st = NanoHTTPD.Response.Status.lookup(status);
            if (st == null) {
                final int code = status;
                st = new NanoHTTPD.Response.IStatus() {
                    public String getDescription() {
                        return code + " Status " + code;
                    }

                    public int getRequestStatus() {
                        return code;
                    }
                };
            }
            return NanoHTTPD.newFixedLengthResponse(st, "text/html; charset=UTF-8", body.toString());
        }
    }
}
