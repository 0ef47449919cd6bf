/*
 * Turns the downloaded AAR archives into what a plain JVM build can use, all in one pass through
 * main. main walks the sorted AARs, jetifies the named ones before unpacking them, and unpacks
 * each one. A library's res folder counts only when it holds entries, and its manifest package
 * then joins the set handed to aapt. Test AARs are only unpacked, into the test class folder.
 * jetify and unpack each skip their work when their marker file is at least as new as the AAR, so
 * a rerun redoes only changed archives, while aapt runs every time.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step run by the pom in generate-sources (Maven has no Android plugin here):
 * jetifies the pre-AndroidX AARs, unpacks every AAR, puts its classes on the class path,
 * runs one aapt over the app's and the libraries' resources (R with final ids and the resource
 * APK) and writes the test_config.properties through which Robolectric finds them.
 * Arguments: project dir, build dir, aapt command, framework-res.apk.
 */
public class Prepare {

    /** AARs built against the old support library. */
    static final Set<String> SUPPORT_LIBRARY_AARS = Set.of("vlayout.aar", "refresh-layout-kernel.aar");

    /**
     * Fewer than four arguments end in an ArrayIndexOutOfBoundsException, and any exception below
     * stops the build step.
     */
    public static void main(String[] args) throws Exception {
        Path project = Path.of(args[0]);
        Path target = Path.of(args[1]);
        String aapt = args[2];
        String frameworkRes = args[3];

        Path classes = Files.createDirectories(target.resolve("classes"));
        List<String> resDirs = new ArrayList<>();
        // A TreeSet keeps the packages sorted and drops duplicates, so two libraries with the same
        // package give one entry in --extra-packages.
        Set<String> packages = new TreeSet<>();
        for (Path aar : list(target.resolve("aar"), ".aar")) {
            if (SUPPORT_LIBRARY_AARS.contains(aar.getFileName().toString())) {
                // Jetifying first means unpack reads the rewritten archive; the replaced AAR is
                // newer than an old unpack stamp, so it is unpacked again.
                jetify(aar);
            }
            Path dir = unpack(aar, classes);
            Path res = dir.resolve("res");
            // list with an empty suffix matches every entry, so only a res folder with at least
            // one entry adds a -S folder and a package.
            if (Files.isDirectory(res) && !list(res, "").isEmpty()) {
                resDirs.add(res.toString());
                // manifestPackage throws when the manifest has no package attribute, which fails
                // the whole step.
                packages.add(manifestPackage(dir.resolve("AndroidManifest.xml")));
            }
        }
        Path testClasses = Files.createDirectories(target.resolve("test-classes"));
        // Test AARs only feed the test class path; their resources and packages never reach aapt.
        for (Path aar : list(target.resolve("aar-test"), ".aar")) {
            unpack(aar, testClasses);
        }

        Path manifest = project.resolve("src/main/AndroidManifest.xml");
        Path appRes = project.resolve("src/main/res");
        Path assets = Files.createDirectories(target.resolve("assets"));
        // Without a project assets folder, the empty folder created under target is used, so -A
        // always names a directory that exists.
        if (Files.isDirectory(project.resolve("src/main/assets"))) {
            assets = project.resolve("src/main/assets");
        }
        Path rDir = Files.createDirectories(target.resolve("generated-sources/r"));
        Path apk = target.resolve("resources.ap_");
        // -f overwrites earlier output and -m makes aapt create package folders under -J. The
        // app's res is the first -S, which aapt gives the highest priority, and --auto-add-overlay
        // lets later folders add resources the app does not have.
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-S", appRes.toString()));
        for (String res : resDirs) {
            cmd.add("-S");
            cmd.add(res);
        }
        // --extra-packages makes aapt also write an R class for each library package, with the
        // same ids as the app's R.
        cmd.addAll(List.of("-A", assets.toString(), "-I", frameworkRes,
                "--extra-packages", String.join(":", packages),
                "-J", rDir.toString(), "-F", apk.toString()));
        // inheritIO sends aapt's output to the build log; waitFor blocks until aapt exits, and a
        // nonzero exit fails the step.
        Process aaptRun = new ProcessBuilder(cmd).inheritIO().start();
        if (aaptRun.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }

        // Robolectric looks up com/android/tools/test_config.properties on the class path, so the
        // file goes under test-classes.
        Path config = Files.createDirectories(testClasses.resolve("com/android/tools"))
                .resolve("test_config.properties");
        // Absolute paths keep the properties valid whatever the working directory of the test run.
        Files.writeString(config, "android_merged_manifest=" + manifest.toAbsolutePath() + "\n"
                + "android_merged_resources=" + appRes.toAbsolutePath() + "\n"
                + "android_merged_assets=" + assets.toAbsolutePath() + "\n"
                + "android_resource_apk=" + apk.toAbsolutePath() + "\n"
                + "android_custom_package=com.pritavio.nhshop\n");
    }

    /** The files of dir whose names end with suffix, sorted; none when dir is missing. */
    static List<Path> list(Path dir, String suffix) throws IOException {
        // Files.list does not recurse, and the stream is closed by try-with-resources.
        List<Path> found = new ArrayList<>();
        if (Files.isDirectory(dir)) {
            try (var files = Files.list(dir)) {
                files.filter(p -> p.toString().endsWith(suffix)).forEach(found::add);
            }
        }
        // Sorting the whole paths makes the AARs run in the same name order on every build.
        Collections.sort(found);
        return found;
    }

    /** Rewrites the AAR in place with AndroidX names; a marker keeps it from being done twice. */
    static void jetify(Path aar) throws Exception {
        // The marker sits beside the AAR; a newer AAR, for example a fresh download, makes the
        // marker stale and the rewrite runs again.
        Path marker = aar.resolveSibling(aar.getFileName() + ".jetified");
        if (Files.exists(marker) && Files.getLastModifiedTime(marker).compareTo(Files.getLastModifiedTime(aar)) >= 0) {
            return;
        }
        // The processor writes to a .tmp sibling that then replaces the AAR, so an exception
        // during the transform leaves the original archive unchanged.
        File out = aar.resolveSibling(aar.getFileName() + ".tmp").toFile();
        Processor processor = Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null, TimestampsPolicy.Companion.getKEEP_PREVIOUS());
        processor.transform2(Set.of(new FileMapping(aar.toFile(), out)), true, false);
        Files.move(out.toPath(), aar, StandardCopyOption.REPLACE_EXISTING);
        // The marker is written only after the move, so it ends up newer than the rewritten AAR,
        // and an interrupted run leaves no marker.
        Files.writeString(marker, "");
    }

    /** Unzips the AAR beside itself and its classes.jar and libs/*.jar into the class folder. */
    static Path unpack(Path aar, Path classes) throws IOException {
        String name = aar.getFileName().toString();
        // Drops the last four characters, the .aar suffix: vlayout.aar unpacks into a vlayout
        // folder beside it.
        Path dir = aar.resolveSibling(name.substring(0, name.length() - 4));
        Path stamp = dir.resolve(".unpacked");
        if (Files.exists(stamp) && Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) >= 0) {
            return dir;
        }
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(aar))) {
            // Files.copy on the ZipInputStream reads only the current entry's bytes, then the loop
            // moves on to the next entry.
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (e.isDirectory()) {
                    continue;
                }
                Path file = dir.resolve(e.getName()).normalize();
                Files.createDirectories(file.getParent());
                Files.copy(zip, file, StandardCopyOption.REPLACE_EXISTING);
                // Only the top-level classes.jar and jars under libs/ are expanded into the class
                // folder, each right after it is written; other jars stay in the unpacked folder.
                if (e.getName().equals("classes.jar") || (e.getName().startsWith("libs/") && e.getName().endsWith(".jar"))) {
                    unzipClasses(file, classes);
                }
            }
        }
        // The stamp is written last, so an unpack that stopped partway is redone on the next run.
        Files.writeString(stamp, "");
        return dir;
    }

    /**
     * Several jars expand into one shared folder, so a file from a later jar replaces a same-named
     * file from an earlier one; everything under META-INF/ is skipped.
     */
    static void unzipClasses(Path jar, Path classes) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (e.isDirectory() || e.getName().startsWith("META-INF/")) {
                    continue;
                }
                Path file = classes.resolve(e.getName()).normalize();
                Files.createDirectories(file.getParent());
                Files.copy(zip, file, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * Reads the first package="..." in the raw manifest text without parsing the XML:
     * package="com.example.lib" gives com.example.lib.
     */
    static String manifestPackage(Path manifest) throws IOException {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        if (!m.find()) {
            throw new IllegalStateException("no package in " + manifest);
        }
        return m.group(1);
    }
}
