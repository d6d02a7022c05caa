// Stand-in for flm's Archiver library for Basic4Android (flm.b4a.archiver.ArchiverForB4A): zip
// extraction and folder compression over java.util.zip. With an empty event prefix (the only use in the
// app) the work is done before the call returns.
package flm.b4a.archiver;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

public class ArchiverForB4A {

    private static void requireSynchronous(String eventPrefix, String member) {
        // A non-empty prefix throws here, whereas the Archiver library runs the work in the
        // background and raises a done event.
        if (eventPrefix != null && eventPrefix.length() > 0)
            throw new UnsupportedOperationException("ArchiverForB4A." + member + " with an event prefix");
    }

    /** Extracts zipDir/zipFileName into destDir (created when missing); returns the number of files. */
    public int UnZip(BA ba, String zipDir, String zipFileName, String destDir, String eventPrefix)
            throws IOException {
        requireSynchronous(eventPrefix, "UnZip");
        java.io.File dest = new java.io.File(destDir);
        dest.mkdirs();
        String destPath = dest.getCanonicalPath() + java.io.File.separator;
        int count = 0;
        ZipInputStream zin = new ZipInputStream(File.OpenInput(zipDir, zipFileName).getObject());
        try {
            byte[] buf = new byte[8192];
            for (ZipEntry e; (e = zin.getNextEntry()) != null;) {
                java.io.File target = new java.io.File(dest, e.getName());
                if (!target.getCanonicalPath().startsWith(destPath))
                    throw new IOException("Zip entry outside the destination: " + e.getName());
                if (e.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                target.getParentFile().mkdirs();
                OutputStream out = new FileOutputStream(target);
                try {
                    for (int r; (r = zin.read(buf)) != -1;)
                        out.write(buf, 0, r);
                } finally {
                    out.close();
                }
                count++;
            }
        } finally {
            zin.close();
        }
        return count;
    }

    /** Compresses every file under folderToZip into destDir/zipFileName (paths relative to the folder). */
    public int ZipFolder(BA ba, String folderToZip, String destDir, String zipFileName, String eventPrefix)
            throws IOException {
        requireSynchronous(eventPrefix, "ZipFolder");
        java.io.File folder = new java.io.File(folderToZip);
        if (!folder.isDirectory())
            throw new IOException("Not a folder: " + folderToZip);
        java.io.File zipFile = new java.io.File(destDir, zipFileName);
        ZipOutputStream zout = new ZipOutputStream(new FileOutputStream(zipFile));
        try {
            return addFolder(zout, folder, "", zipFile.getCanonicalFile());
        } finally {
            zout.close();
        }
    }

    private static int addFolder(ZipOutputStream zout, java.io.File folder, String prefix, java.io.File skip)
            throws IOException {
        java.io.File[] children = folder.listFiles();
        if (children == null)
            return 0;
        int count = 0;
        byte[] buf = new byte[8192];
        for (java.io.File f : children) {
            String name = prefix + f.getName();
            if (f.isDirectory()) {
                zout.putNextEntry(new ZipEntry(name + "/"));
                zout.closeEntry();
                count += addFolder(zout, f, name + "/", skip);
            } else if (!f.getCanonicalFile().equals(skip)) {
                zout.putNextEntry(new ZipEntry(name));
                InputStream in = new FileInputStream(f);
                try {
                    for (int r; (r = in.read(buf)) != -1;)
                        zout.write(buf, 0, r);
                } finally {
                    in.close();
                }
                zout.closeEntry();
                count++;
            }
        }
        return count;
    }
}
