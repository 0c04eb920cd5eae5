// Build step (run as `java build/Aars.java <basedir> <framework-res.apk>`): expands the AARs that Maven
// collected in target/aars onto the class paths, and makes R and the resource APK with Debian's aapt.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

public class Aars {
    public static void main(String[] args) throws Exception {
        // args[0] is the project directory that every path below is resolved against; args[1] is
        // the framework resource APK, which aapt gets through -I.
        Path base = Paths.get(args[0]);
        Path target = base.resolve("target");
        // The command grows as AARs are found. -m writes R into package directories under -J.
        // Extra -S directories are scanned after the app's own, so the app's resources win on a
        // name clash. --auto-add-overlay lets those directories add names the app does not define.
        List<String> aapt = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", args[1],
                "-S", base.resolve("src/main/res").toString()));
        // Manifest packages of the non-test AARs; aapt is asked to write an R class in each of
        // them too.
        List<String> packages = new ArrayList<>();
        // listFiles gives null when target/aars is missing, and then nothing is expanded. Each
        // subdirectory is a scope. Only one named "test" goes to test-classes, and its resources
        // and manifests are skipped.
        File[] scopes = target.resolve("aars").toFile().listFiles();
        for (File scope : scopes == null ? new File[0] : scopes) {
            boolean test = scope.getName().equals("test");
            Path classes = target.resolve(test ? "test-classes" : "classes");
            // A plain file lying directly under target/aars makes listFiles return null here and
            // stops the build.
            for (File aar : Objects.requireNonNull(scope.listFiles())) {
                // One directory per AAR, named after the file, e.g.
                // target/aar-res/foo.aar/res/values/values.xml.
                Path res = target.resolve("aar-res").resolve(aar.getName());
                try (ZipFile zip = new ZipFile(aar)) {
                    for (ZipEntry e : Collections.list(zip.entries())) {
                        String name = e.getName();
                        if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                            unjar(zip.getInputStream(e), classes);
                        } else if (!test && name.startsWith("res/") && !e.isDirectory()) {
                            Path out = res.resolve(name);
                            Files.createDirectories(out.getParent());
                            byte[] bytes = zip.getInputStream(e).readAllBytes();
                            // Only values XML is rewritten, e.g. <id name="x"/> becomes <item
                            // type="id" name="x"/>.
                            if (name.startsWith("res/values") && name.endsWith(".xml")) {
                                // aapt v1 can't read these forms
                                String xml = new String(bytes, "UTF-8")
                                        .replaceAll("<id name=", "<item type=\"id\" name=")
                                        .replaceAll("<attr name=\"android:lStar\"\\s*/>", "");
                                bytes = xml.getBytes("UTF-8");
                            }
                            Files.write(out, bytes);
                        } else if (!test && name.equals("AndroidManifest.xml")) {
                            // Takes the first package attribute in the manifest text; a manifest
                            // without one adds no package.
                            Matcher m = Pattern.compile("package=\"([^\"]+)\"")
                                    .matcher(new String(zip.getInputStream(e).readAllBytes(), "UTF-8"));
                            if (m.find()) packages.add(m.group(1));
                        }
                    }
                }
                // An AAR with no res entries adds no -S, since aapt would reject a directory that
                // does not exist.
                if (Files.isDirectory(res.resolve("res"))) {
                    aapt.add("-S");
                    aapt.add(res.resolve("res").toString());
                }
            }
        }
        Path r = target.resolve("generated-sources/r");
        Files.createDirectories(r);
        // Packages are joined with ':'; when there are none the argument is an empty string.
        aapt.addAll(List.of("--extra-packages", String.join(":", packages), "-J", r.toString(),
                "-F", target.resolve("resources.ap_").toString()));
        // inheritIO sends aapt's messages to this console; a non-zero exit stops here, before the
        // test config is written.
        Process p = new ProcessBuilder(aapt).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // Written to the test class path with absolute paths, so the tests find the manifest, the
        // resource APK just built and the package of R.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml").toAbsolutePath()
                + "\nandroid_resource_apk=" + target.resolve("resources.ap_").toAbsolutePath()
                + "\nandroid_custom_package=com.hzy.clproject\n");
    }

    /**
     * Copies each entry of a jar stream under dest, keeping its relative path.
     */
    static void unjar(InputStream in, Path dest) throws IOException {
        try (ZipInputStream jar = new ZipInputStream(in)) {
            for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
                String name = e.getName();
                // Directories are skipped because parents are created per file. Manifests and
                // signature files are skipped so several jars' copies do not pile up in one
                // directory.
                if (e.isDirectory() || name.matches("META-INF/(MANIFEST\\.MF|.*\\.(SF|RSA|DSA))")) continue;
                Path out = dest.resolve(name);
                Files.createDirectories(out.getParent());
                // On a ZipInputStream this reads only the current entry.
                byte[] bytes = jar.readAllBytes();
                // Bugly's class files are version 51 without stack map frames, which only Android
                // accepts: as version 50 the JVM verifies them without frames
                if (name.startsWith("com/tencent/bugly/") && name.endsWith(".class") && bytes[7] == 51) {
                    // Index 7 is the low byte of the class file's major version, after the
                    // four-byte magic and the two-byte minor version.
                    bytes[7] = 50;
                }
                Files.write(out, bytes);
            }
        }
    }
}
