// Stand-in for the Basic4Android core runtime (anywheresoftware.b4a.objects.streams.File): B4A's File
// keyword over java.io. DirInternal = the app's files dir, DirRootExternal = external storage, DirAssets
// = the marker "AssetsDir" whose files are read through the AssetManager. All members are static (the
// app reaches them through the null constant Common.File).
package anywheresoftware.b4a.objects.streams;

import android.content.res.AssetManager;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * Fewer members than B4A's File: there is no WriteString, ReadList, WriteList, ListFiles,
 * IsDirectory, LastModified or DirInternalCache here.
 */
public class File {
    private static final String ASSETS_DIR = "AssetsDir";

    public static String getDirInternal() {
        return BA.applicationContext.getFilesDir().getAbsolutePath();
    }

    public static String getDirAssets() {
        return ASSETS_DIR;
    }

    /** The external storage root, created when missing. */
    public static String getDirRootExternal() {
        java.io.File root = Environment.getExternalStorageDirectory();
        if (!root.exists())
            root.mkdirs();
        return root.getAbsolutePath();
    }

    public static boolean Exists(String dir, String fileName) {
        if (ASSETS_DIR.equals(dir)) {
            try {
                openAsset(fileName).close();
                return true;
            } catch (IOException e) {
                return false;
            }
        }
        return new java.io.File(dir, fileName).exists();
    }

    public static boolean Delete(String dir, String fileName) {
        return new java.io.File(dir, fileName).delete();
    }

    /** Creates dir (and the missing folders above it) inside parent. */
    public static void MakeDir(String parent, String dir) throws IOException {
        java.io.File f = new java.io.File(parent, dir);
        if (!f.isDirectory() && !f.mkdirs())
            throw new IOException("Cannot create folder: " + f);
    }

    public static long Size(String dir, String fileName) throws IOException {
        if (ASSETS_DIR.equals(dir)) {
            InputStream in = openAsset(fileName);
            try {
                long n = 0;
                byte[] buf = new byte[8192];
                for (int r; (r = in.read(buf)) != -1;)
                    n += r;
                return n;
            } finally {
                in.close();
            }
        }
        return new java.io.File(dir, fileName).length();
    }

    /** Copies a file (the target is replaced); throws when the source cannot be read or the target written. */
    public static void Copy(String dirSrc, String fileSrc, String dirDst, String fileDst) throws IOException {
        InputStream in = OpenInput(dirSrc, fileSrc).getObject();
        try {
            OutputStream out = OpenOutput(dirDst, fileDst, false).getObject();
            try {
                copyStream(in, out);
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    /** The whole file as UTF-8 text. */
    public static String ReadString(String dir, String fileName) throws IOException {
        InputStream in = OpenInput(dir, fileName).getObject();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copyStream(in, out);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }

    public static InputStreamWrapper OpenInput(String dir, String fileName) throws IOException {
        InputStreamWrapper w = new InputStreamWrapper();
        if (ASSETS_DIR.equals(dir))
            w.setObject(openAsset(fileName));
        else
            w.setObject(new FileInputStream(new java.io.File(dir, fileName)));
        return w;
    }

    /** Opens the file for writing; append = false truncates it. */
    public static OutputStreamWrapper OpenOutput(String dir, String fileName, boolean append)
            throws FileNotFoundException {
        if (ASSETS_DIR.equals(dir))
            throw new FileNotFoundException("Assets are read-only: " + fileName);
        OutputStreamWrapper w = new OutputStreamWrapper();
        w.setObject(new FileOutputStream(new java.io.File(dir, fileName), append));
        return w;
    }

    /** Reads a file written by WriteMap (java.util.Properties format); keys and values are Strings. */
    public static Map ReadMap(String dir, String fileName) throws IOException {
        Properties p = new Properties();
        InputStream in = OpenInput(dir, fileName).getObject();
        try {
            p.load(in);
        } finally {
            in.close();
        }
        Map m = new Map();
        m.Initialize();
        for (String key : p.stringPropertyNames())
            m.Put(key, p.getProperty(key));
        return m;
    }

    /** Replaces the file with the map's entries (keys and values as Strings), java.util.Properties format. */
    public static void WriteMap(String dir, String fileName, Map map) throws IOException {
        Properties p = new Properties();
        for (java.util.Map.Entry<Object, Object> e : map.getObject().entrySet())
            p.setProperty(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
        OutputStream out = OpenOutput(dir, fileName, false).getObject();
        try {
            p.store(out, null);
        } finally {
            out.close();
        }
    }

    /** An asset by its name, or by its lower-cased name (B4A packs asset names in lower case). */
    private static InputStream openAsset(String fileName) throws IOException {
        AssetManager assets = BA.applicationContext.getAssets();
        try {
            return assets.open(fileName);
        } catch (IOException e) {
            String lower = fileName.toLowerCase(BA.cul);
            if (lower.equals(fileName))
                throw e;
            return assets.open(lower);
        }
    }

    private static void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        for (int r; (r = in.read(buf)) != -1;)
            out.write(buf, 0, r);
    }

    /**
     * The body is empty here, unlike B4A's InputStream, which has Close, ReadBytes and
     * InitializeFromBytesArray, so callers close the stream through getObject().
     */
    public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
    }

    /**
     * The body is empty here, unlike B4A's OutputStream, which has Close, Flush, WriteBytes and
     * InitializeToBytesArray.
     */
    public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
    }

    /** Reads UTF-8 text line by line. */
    public static class TextReaderWrapper extends AbsObjectWrapper<BufferedReader> {
        /**
         * There is no Initialize2 with a charset and no ReadAll here, unlike B4A's TextReader.
         */
        public void Initialize(InputStream in) {
            setObject(new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8), 4096));
        }

        /** The next line without its line break; null at the end of the stream. */
        public String ReadLine() throws IOException {
            return getObject().readLine();
        }

        public void Close() throws IOException {
            getObject().close();
        }
    }

    /** Writes UTF-8 text; each WriteLine ends with "\n". */
    public static class TextWriterWrapper extends AbsObjectWrapper<BufferedWriter> {
        /**
         * There is no Write or Flush here, unlike B4A's TextWriter, which has both.
         */
        public void Initialize(OutputStream out) {
            setObject(new BufferedWriter(new OutputStreamWriter(out, StandardCharsets.UTF_8), 4096));
        }

        public void WriteLine(String text) throws IOException {
            getObject().write(text + "\n");
        }

        public void Close() throws IOException {
            getObject().close();
        }
    }
}
