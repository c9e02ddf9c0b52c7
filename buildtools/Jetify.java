// Jetifies, in place, every .aar/.jar in the given directories whose classes still use the pre-AndroidX support
// library (android/support/..., android.support.v4.media excepted: androidx.media keeps that package) and that
// do not use androidx yet. Usage: java -cp <jetifier-processor 1.0.0-beta10 and its deps> Jetify.java DIR...
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;

/**
 * Collects candidate archives from every directory first, then runs the processor once over all of
 * them. The outputs are written to sibling files that replace the originals afterwards.
 */
public class Jetify {
    public static void main(String[] args) throws IOException {
        // files keeps insertion order and drops duplicates. moves maps each temporary output back
        // to the archive it replaces, in the same order, so the renames follow the sorted scan.
        Set<FileMapping> files = new LinkedHashSet<>();
        Map<File, File> moves = new LinkedHashMap<>();
        for (String dir : args) {
            File[] list = new File(dir).listFiles((d, n) -> n.endsWith(".aar") || n.endsWith(".jar"));
            // listFiles returns null when the argument is not a readable directory, and such
            // arguments are skipped without error.
            if (list == null) continue;
            // Sorting keeps the processing and printed order stable from run to run.
            Arrays.sort(list);
            for (File f : list) {
                if (!usesSupportLibrary(f)) continue;
                // Output goes beside the input with a .jetified suffix, e.g. foo.aar becomes
                // foo.aar.jetified, so the input stays in place while it is read.
                File tmp = new File(f.getParentFile(), f.getName() + ".jetified");
                files.add(new FileMapping(f, tmp));
                moves.put(tmp, f);
            }
        }
        // With nothing to jetify, the processor is never created and no file is touched.
        if (files.isEmpty()) return;
        Processor p = Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, true, null, TimestampsPolicy.Companion.getKEEP_PREVIOUS());
        p.transform2(files, true, false);
        for (Map.Entry<File, File> m : moves.entrySet()) {
            // REPLACE_EXISTING is needed because the target is the original archive, which still
            // exists; the move overwrites it with its jetified copy.
            Files.move(m.getKey().toPath(), m.getValue().toPath(), StandardCopyOption.REPLACE_EXISTING);
            System.out.println("jetified " + m.getValue().getName());
        }
    }

    /**
     * Reads .class, .xml and nested .jar entries (one level deep) as raw text. The result is true
     * only when some entry mentions the support library and no entry mentions androidx/, e.g. an
     * archive with both gives false.
     */
    static boolean usesSupportLibrary(File f) throws IOException {
        boolean support = false, androidx = false;
        try (ZipFile zip = new ZipFile(f)) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (!(n.endsWith(".class") || n.endsWith(".jar") || n.endsWith(".xml"))) continue;
                byte[] b = zip.getInputStream(e).readAllBytes();
                if (n.endsWith(".jar")) {
                    try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(b))) {
                        for (ZipEntry c; (c = in.getNextEntry()) != null; ) {
                            if (!c.getName().endsWith(".class")) continue;
                            // ISO_8859_1 maps each byte to exactly one char, so ASCII package
                            // names inside binary class files can be searched as text without
                            // decoding errors.
                            String s = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
                            support |= hasSupport(s);
                            androidx |= s.contains("androidx/");
                        }
                    }
                } else {
                    String s = new String(b, StandardCharsets.ISO_8859_1);
                    support |= hasSupport(s);
                    androidx |= s.contains("androidx/");
                }
            }
        }
        return support && !androidx;
    }

    /**
     * In the slash form, every occurrence is checked, so a media reference cannot hide a later one
     * from another support package. The dotted form counts wherever it appears.
     */
    static boolean hasSupport(String s) {
        for (int i = s.indexOf("android/support/"); i >= 0; i = s.indexOf("android/support/", i + 1))
            if (!s.startsWith("android/support/v4/media/", i)) return true;
        return s.contains("android.support.v");
    }
}
