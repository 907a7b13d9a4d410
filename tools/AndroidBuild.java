/*
 * Prepares an Android library project for plain Java compilation. main links each included source
 * file into target/sources, unpacks each AAR into a numbered folder under target/aar, and merges
 * its classes, resources and assets; main-classpath AARs and jars whose base name is in the jetify
 * list are jetified first. One aapt run then links the app manifest, the app and AAR resources and
 * the merged assets, and the resulting R.txt becomes R.java files under
 * target/generated-sources/r. Every helper resolves against the static base and target paths, so
 * main must set them first. The marker files .done and .classes and existing output folders let a
 * repeated run skip work it has already done.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven in generate-sources: lays out the sources that are in the build,
 * unpacks the AARs (jetified where they are built on the support library), links the resources
 * with aapt v1 and writes the R classes of the app and of each library package.
 * Arguments: basedir, framework-res.apk, jetify list, excluded sources.
 */
public class AndroidBuild {
    /**
     * Set once at the start of main; every later path is resolved from these two.
     */
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]);
        target = base.resolve("target");
        Path framework = Paths.get(args[1]);
        // Names here are compared with name(), i.e. the file name without its last extension.
        Set<String> jetify = new HashSet<>(Arrays.asList(args[2].trim().split("\\s+")));
        Set<String> excluded = new HashSet<>();
        // All remaining arguments go into one set of paths relative to a source root.
        for (int i = 3; i < args.length; i++) excluded.addAll(Arrays.asList(args[i].trim().split("\\s+")));
        layOutSources(excluded);

        List<Path> aars = classpath("aars.txt");
        List<Path> testAars = classpath("test-aars.txt");
        // An AAR on both lists stays only a main dependency, so its classes go to target/classes
        // and not test-classes.
        testAars.removeAll(aars);
        List<Path> jars = new ArrayList<>();
        try (Stream<Path> s = Files.list(target.resolve("jetify-jars"))) { s.forEach(jars::add); }

        Path classes = Files.createDirectories(target.resolve("classes"));
        List<Path> resDirs = new ArrayList<>();
        List<Path> assetDirs = new ArrayList<>();
        // Insertion order follows the classpath, and putIfAbsent below keeps the first AAR that
        // declares a given package.
        Map<String, Path> rTxt = new LinkedHashMap<>();
        int i = 0;
        for (Path aar : aars) {
            // The index prefix keeps folders apart when two AARs share a base name, e.g. 000-core
            // and 001-core, and keeps them in classpath order.
            Path dir = unpack(jetified(aar, jetify), target.resolve("aar").resolve(String.format("%03d-%s", i++, name(aar))));
            extractClasses(dir, classes);
            if (Files.isDirectory(dir.resolve("res"))) resDirs.add(fixedRes(dir));
            if (Files.isDirectory(dir.resolve("assets"))) assetDirs.add(dir.resolve("assets"));
            String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
            if (pkg != null && Files.exists(dir.resolve("R.txt"))) rTxt.putIfAbsent(pkg, dir.resolve("R.txt"));
        }
        // Jar classes are unzipped after the AAR classes, and unzip replaces files that already
        // exist, so a class in both ends up as the jar's copy.
        for (Path jar : jars) unzipClasses(jetified(jar, jetify), classes);
        Path testClasses = Files.createDirectories(target.resolve("test-classes"));
        // Test AARs are not jetified and add no resources, assets or R classes.
        for (Path aar : testAars) extractClasses(unpack(aar, target.resolve("aar").resolve("test-" + name(aar))), testClasses);

        Path assets = mergeAssets(assetDirs);
        Path shim = shim(framework);
        Path rDir = target.resolve("generated-sources").resolve("r");
        // Wiped first so R files of packages no longer on the classpath do not remain.
        deleteTree(rDir);
        Files.createDirectories(rDir);
        Path symbols = Files.createDirectories(target.resolve("r-txt"));
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", framework.toString(), "-I", shim.toString()));
        // aapt gives the leftmost -S folder priority, so the app's own res comes before every
        // library folder, and those follow classpath order.
        if (Files.isDirectory(base.resolve("src/main/res"))) cmd.addAll(List.of("-S", base.resolve("src/main/res").toString()));
        for (Path r : resDirs) cmd.addAll(List.of("-S", r.toString()));
        cmd.addAll(List.of("-A", assets.toString(), "-J", rDir.toString(),
                "--output-text-symbols", symbols.toString(), "-F", target.resolve("resources.ap_").toString()));
        run(cmd);

        // Keyed by type and name with the rest of the line as value; for example, "int string
        // title 0x7f0f0001" maps "string title" to "0x7f0f0001", and a styleable array keeps its
        // whole braced list because the split stops at four fields.
        Map<String, String> values = new HashMap<>();
        for (String line : Files.readAllLines(symbols.resolve("R.txt"))) {
            String[] p = line.split(" ", 4);
            values.put(p[1] + " " + p[2], p[3]);
        }
        // One package is taken out here, so the loop below writes no R for it from its own R.txt.
        rTxt.remove("com.evrelio.of.deb.whatsalethailand");
        for (Map.Entry<String, Path> e : rTxt.entrySet()) writeR(rDir, e.getKey(), Files.readAllLines(e.getValue()), values);
        // This package gets the app's full symbol list, so its R holds every linked symbol rather
        // than one library's subset.
        writeR(rDir, "com.pelleren.libs.v2", Files.readAllLines(symbols.resolve("R.txt")), values);
    }

    /** Links the first commit's sources that are in the build (and the stand-ins) into target/sources. */
    static void layOutSources(Set<String> excluded) throws IOException {
        Path out = target.resolve("sources");
        deleteTree(out);
        // The two roots are overlaid into one tree; a relative path must not occur in both, since
        // createSymbolicLink fails if the link already exists.
        for (Path root : List.of(base.resolve("src/main/java"), base.resolve("stubs/libs"))) {
            if (!Files.isDirectory(root)) continue;
            try (Stream<Path> s = Files.walk(root)) {
                for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    String rel = root.relativize(f).toString();
                    // An entry written with a single $ also excludes a file whose name has $$ in
                    // that place.
                    if (excluded.contains(rel) || excluded.contains(rel.replace("$$", "$"))) continue;
                    Path link = out.resolve(rel);
                    Files.createDirectories(link.getParent());
                    // Links point at absolute paths, so edits to the sources show through without
                    // running this step again.
                    Files.createSymbolicLink(link, f.toAbsolutePath());
                }
            }
        }
    }

    static List<Path> classpath(String file) throws IOException {
        String s = Files.readString(target.resolve(file)).trim();
        List<Path> l = new ArrayList<>();
        // The file holds one path-separator-joined line; an empty or blank file gives an empty
        // list instead of one empty path.
        if (!s.isEmpty()) for (String p : s.split(File.pathSeparator)) l.add(Paths.get(p));
        return l;
    }

    static String name(Path p) {
        String n = p.getFileName().toString();
        // Only the last extension is cut, so "core-1.0.aar" gives "core-1.0".
        return n.substring(0, n.lastIndexOf('.'));
    }

    static Path jetified(Path in, Set<String> jetify) {
        if (!jetify.contains(name(in))) return in;
        Path out = target.resolve("jetified").resolve(in.getFileName());
        // Output is cached by file name in target/jetified; an existing file is reused without
        // looking at the input again.
        if (!Files.exists(out)) {
            out.getParent().toFile().mkdirs();
            Processor p = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                    false, false, true, false, false, null);
            p.transform2(Set.of(new FileMapping(in.toFile(), out.toFile())), true, false);
        }
        return out;
    }

    static Path unpack(Path aar, Path dir) throws IOException {
        // .done is created only after a full unzip, so an interrupted unpack has no marker and is
        // wiped and done again next run.
        if (Files.exists(dir.resolve(".done"))) return dir;
        deleteTree(dir);
        unzip(aar, dir, n -> true);
        Files.createFile(dir.resolve(".done"));
        return dir;
    }

    static void extractClasses(Path aarDir, Path classes) throws IOException {
        if (Files.exists(aarDir.resolve(".classes"))) return;
        // classes.jar goes first and jars under libs after it, so a class present in both ends up
        // as the libs copy.
        if (Files.exists(aarDir.resolve("classes.jar"))) unzipClasses(aarDir.resolve("classes.jar"), classes);
        if (Files.isDirectory(aarDir.resolve("libs"))) {
            try (Stream<Path> s = Files.list(aarDir.resolve("libs"))) {
                for (Path j : s.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList())) unzipClasses(j, classes);
            }
        }
        Files.createFile(aarDir.resolve(".classes"));
    }

    static void unzipClasses(Path jar, Path classes) throws IOException {
        unzip(jar, classes, n -> !n.startsWith("META-INF/") && !n.endsWith("module-info.class"));
    }

    static void unzip(Path zip, Path dir, java.util.function.Predicate<String> keep) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || !keep.test(e.getName())) continue;
                Path f = dir.resolve(e.getName()).normalize();
                // normalize plus startsWith drops any entry whose name climbs out of dir, such as
                // "../x".
                if (!f.startsWith(dir)) continue;
                Files.createDirectories(f.getParent());
                // Copying from the stream reads only the current entry's bytes.
                Files.copy(in, f, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** A copy of an AAR's res/ with the four aapt2-era forms that aapt v1 rejects rewritten. */
    static Path fixedRes(Path aarDir) throws IOException {
        Path src = aarDir.resolve("res"), out = aarDir.resolve("res-v1");
        // An existing res-v1 is reused as is, so later changes to res are not picked up.
        if (Files.exists(out)) return out;
        try (Stream<Path> s = Files.walk(src)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path o = out.resolve(src.relativize(f).toString());
                Files.createDirectories(o.getParent());
                if (!f.toString().endsWith(".xml")) { Files.copy(f, o); continue; }
                String x = Files.readString(f);
                if (f.getParent().getFileName().toString().startsWith("values")) {
                    // Examples: <id name="a"/> becomes <item type="id" name="a"/>, a percentage
                    // <dimen> becomes <item type="dimen">, and format is removed from android:
                    // attrs whichever attribute comes first.
                    x = x.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                         .replaceAll("(<attr\\s+name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                         .replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "<attr $1")
                         .replaceAll("<dimen\\s+name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" name=\"$1\">$2</item>");
                } else {
                    // Outside values folders, every "@id/ reference becomes "@+id/, so the id is
                    // declared where it is used.
                    x = x.replace("\"@id/", "\"@+id/");
                }
                Files.writeString(o, x);
            }
        }
        return out;
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        // Takes the first package="..." anywhere in the text; null, from here or a missing file,
        // means the AAR gets no R.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    static Path mergeAssets(List<Path> dirs) throws IOException {
        Path out = target.resolve("assets");
        deleteTree(out);
        Files.createDirectories(out);
        List<Path> all = new ArrayList<>();
        all.add(base.resolve("src/main/assets"));
        all.addAll(dirs);
        for (Path d : all) {
            if (!Files.isDirectory(d)) continue;
            try (Stream<Path> s = Files.walk(d)) {
                for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    Path o = out.resolve(d.relativize(f).toString());
                    // App assets are copied first and then libraries in order, so the first file
                    // at a relative path wins.
                    if (Files.exists(o)) continue;
                    Files.createDirectories(o.getParent());
                    Files.copy(f, o);
                }
            }
        }
        return out;
    }

    /** A small package "android" with the framework ids that API 29's framework-res lacks. */
    static Path shim(Path framework) throws IOException, InterruptedException {
        Path dir = target.resolve("shim"), apk = dir.resolve("shim.apk");
        if (Files.exists(apk)) return apk;
        Files.createDirectories(dir.resolve("res/values"));
        StringBuilder x = new StringBuilder("<resources>\n<attr name=\"lStar\" format=\"float\"/>\n"
                + "<public type=\"attr\" name=\"lStar\" id=\"0x01010647\"/>\n");
        // Colour ids run up from this start, one per shade: 5 groups of 13 shades give 65 colours,
        // the last being 0x106005d.
        int id = 0x0106001d;
        for (String g : List.of("neutral1", "neutral2", "accent1", "accent2", "accent3")) {
            for (int shade : new int[]{0, 10, 50, 100, 200, 300, 400, 500, 600, 700, 800, 900, 1000}) {
                String n = "system_" + g + "_" + shade;
                x.append("<color name=\"").append(n).append("\">#808080</color>\n<public type=\"color\" name=\"")
                 .append(n).append("\" id=\"0x").append(Integer.toHexString(id++)).append("\"/>\n");
            }
        }
        Files.writeString(dir.resolve("res/values/public.xml"), x.append("</resources>\n"));
        Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        // -x keeps the shim's package id at 0x01 so the fixed public ids above are valid; the
        // framework is an include, so only the shim's resources are packaged.
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-I", framework.toString(), "-F", apk.toString()));
        return apk;
    }

    /** R for a library package: the symbols of its own R.txt, the values the app's link gave them. */
    static void writeR(Path rDir, String pkg, List<String> symbols, Map<String, String> values) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String line : symbols) {
            String[] p = line.split(" ", 4);
            // Lines with fewer than four fields are skipped, and so below are symbols the app's
            // link did not produce.
            if (p.length < 4) continue;
            String v = values.get(p[1] + " " + p[2]);
            if (v == null) continue;
            // A styleable array is written as a non-final int[], everything else as final int,
            // e.g. "public static final int title = 0x7f0f0001;".
            types.computeIfAbsent(p[1], k -> new StringBuilder())
                 .append("        public static ").append(p[0].equals("int[]") ? "int[] " : "final int ")
                 .append(p[2]).append(" = ").append(v).append(";\n");
        }
        StringBuilder r = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        // TreeMap order puts the nested type classes in alphabetical order.
        types.forEach((t, b) -> r.append("    public static final class ").append(t).append(" {\n").append(b).append("    }\n"));
        Path f = rDir.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, r.append("}\n"));
    }

    static void run(List<String> cmd) throws IOException, InterruptedException {
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // Output goes straight to the calling console; the error names only the first two words,
        // e.g. "failed: aapt package".
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd.subList(0, 2)));
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir, LinkOption.NOFOLLOW_LINKS)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Files.walk does not follow links, so links in target/sources are removed themselves
            // and their targets are left alone; reverse order deletes children before their
            // folders.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
