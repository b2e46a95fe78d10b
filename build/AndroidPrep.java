// Build step run by exec-maven-plugin in generate-sources (see pom.xml): what Android's Gradle plugin does for an app,
// done with Debian's aapt 1. Arguments: <basedir> <buildDir> <excluded source folders, one per line>.
// 1. copies src/main/java without the excluded folders into <buildDir>/src-filtered (the tree the compilers read);
// 2. unpacks the AARs (copied by maven-dependency-plugin) and puts their classes on the class path;
// 3. rewrites the AARs' aapt2-era resources for aapt 1, pins de/melnorex/owingen/R.java's ids in a public.xml,
//    runs aapt and writes the R classes from its R.txt;
// 4. writes Robolectric's test_config.properties.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Each step is a static method that works on the shared paths below. Later steps read files
 * earlier ones wrote under the build folder, such as aapt-gen/R.txt and resources.ap_.
 */
public class AndroidPrep {
    /**
     * Used twice: frameworkNames dumps it to get the set of framework resource names, and runAapt
     * passes it to aapt as the -I include.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * The package of the app's R class, which is the only R written with final fields. It is also
     * the custom package in the test config, and an AAR declaring this package gets no R of its
     * own.
     */
    static final String APP_PACKAGE = "com.melnorex.shehryarkhan.hwkommunallibrary";
    /**
     * Absolute project and build folders. main sets both before any step runs, and every other
     * method resolves its paths against them.
     */
    static Path base, build;

    /**
     * Order matters: runtime AARs unpack before test AARs because the test pass skips names found
     * in build/aars. frameworkNames must run before rewriteAarRes, and aapt before writeRClasses
     * reads its R.txt. The -S list starts with public.xml, then the app's res, then each AAR in
     * name order.
     */
    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        build = Paths.get(args[1]).toAbsolutePath();
        List<String> excludes = new ArrayList<>();
        // Each argument from index 2 may hold several folders separated by whitespace, and blank
        // pieces are dropped. For example, the one argument "a/b/\n  c" gives the excludes "a/b/"
        // and "c".
        for (int i = 2; i < args.length; i++)
            for (String s : args[i].split("\\s+")) if (!s.isBlank()) excludes.add(s.trim());
        filterSources(excludes);
        // Only the runtime map is kept. Test AARs have their classes unpacked into test-classes,
        // but their resources and R.txt are never used.
        Map<String, Path> aars = unpackAars("aars", build.resolve("classes"));
        unpackAars("test-aars", build.resolve("test-classes"));
        Set<String> frameworkNames = frameworkNames();
        List<Path> resDirs = new ArrayList<>();
        resDirs.add(publicXml());
        resDirs.add(copyAppRes());
        for (Map.Entry<String, Path> e : aars.entrySet()) {
            Path res = e.getValue().resolve("res");
            // An AAR without a res folder adds no -S folder but still takes part in writeRClasses.
            if (Files.isDirectory(res)) resDirs.add(rewriteAarRes(e.getKey(), res, frameworkNames));
        }
        runAapt(resDirs);
        writeRClasses(aars);
        writeTestConfig();
    }

    // ---------- 1. sources ----------
    static void filterSources(List<String> excludes) throws IOException {
        Path src = base.resolve("src/main/java"), out = build.resolve("src-filtered");
        // The output tree is removed first, so a source deleted or newly excluded since the last
        // run does not linger. Files.copy below also needs each target to be absent.
        deleteTree(out);
        try (Stream<Path> walk = Files.walk(src)) {
            for (Path p : (Iterable<Path>) walk::iterator) {
                if (!Files.isRegularFile(p)) continue;
                // Separators become '/', so excludes written with '/' match on any platform.
                String rel = src.relativize(p).toString().replace('\\', '/');
                boolean skip = false;
                for (String ex : excludes) {
                    // A trailing '/' is dropped, and a path matches when it equals the exclude or
                    // lies under it as a folder. With exclude "de/x/", "de/x/A.java" is skipped
                    // but "de/xy/A.java" is kept.
                    String e = ex.endsWith("/") ? ex.substring(0, ex.length() - 1) : ex;
                    if (rel.equals(e) || rel.startsWith(e + "/")) { skip = true; break; }
                }
                if (skip) continue;
                Path t = out.resolve(rel);
                Files.createDirectories(t.getParent());
                Files.copy(p, t);
            }
        }
    }

    // ---------- 2. AARs ----------
    static Map<String, Path> unpackAars(String from, Path classesOut) throws IOException {
        // A TreeMap, so callers see the AARs in name order; main relies on this for a stable -S
        // order.
        Map<String, Path> result = new TreeMap<>();
        Path dir = build.resolve(from);
        // With no such folder the map is empty and no .aars- marker is written.
        if (!Files.isDirectory(dir)) return result;
        Set<String> runtime = new HashSet<>();
        // For test AARs, the file names already in build/aars are collected, so an AAR that is
        // also a runtime dependency is handled only once, by the runtime pass.
        if (from.equals("test-aars") && Files.isDirectory(build.resolve("aars")))
            try (Stream<Path> s = Files.list(build.resolve("aars"))) { s.forEach(p -> runtime.add(p.getFileName().toString())); }
        try (Stream<Path> s = Files.list(dir)) {
            for (Path aar : s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList())) {
                // Only a trailing ".aar" is removed, so "core-1.0.aar" gives "core-1.0".
                String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
                if (runtime.contains(aar.getFileName().toString())) continue;
                // Both passes unpack into the same build/aar/<name> folder.
                Path target = build.resolve("aar").resolve(name);
                // The stamp is written only after the jars are extracted. An interrupted unpack
                // therefore has no stamp, and the next run deletes it and starts again.
                Path stamp = target.resolve(".unpacked");
                if (!Files.exists(stamp)) {
                    deleteTree(target);
                    unzip(aar, target, null);
                    List<Path> jars = new ArrayList<>();
                    if (Files.exists(target.resolve("classes.jar"))) jars.add(target.resolve("classes.jar"));
                    if (Files.isDirectory(target.resolve("libs")))
                        try (Stream<Path> l = Files.list(target.resolve("libs"))) { l.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add); }
                    // classes.jar and every jar in libs/ go into one classes folder, and later
                    // jars overwrite files of the same name. META-INF is dropped except for
                    // .kotlin_module files: "META-INF/MANIFEST.MF" is skipped, while
                    // "META-INF/x.kotlin_module" is kept.
                    for (Path jar : jars) unzip(jar, classesOut, n -> !n.startsWith("META-INF/") || n.endsWith(".kotlin_module"));
                    Files.writeString(stamp, "");
                } else if (!Files.exists(classesOut.resolve(".aars-" + from))) {
                    // build dir was cleaned of classes but not of aar/: unpack the jars again
                    try (Stream<Path> l = Files.walk(target, 2)) {
                        for (Path jar : l.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList()))
                            unzip(jar, classesOut, n -> !n.startsWith("META-INF/") || n.endsWith(".kotlin_module"));
                    }
                }
                // Skipped test AARs never reach this line, so the map holds only the AARs this
                // pass handled.
                result.put(name, target);
            }
        }
        Files.createDirectories(classesOut);
        // This marker tells a later run that this pass's jars are already in classesOut. When that
        // folder is cleaned, the marker goes with it and the else branch above extracts the jars
        // again.
        Files.writeString(classesOut.resolve(".aars-" + from), "");
        return result;
    }

    /**
     * A null filter passed to unzip accepts every entry.
     */
    interface NameFilter { boolean accept(String name); }

    static void unzip(Path zip, Path to, NameFilter filter) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Directory entries are skipped; folders are created from each file's parent
                // instead.
                if (e.isDirectory() || (filter != null && !filter.accept(e.getName()))) continue;
                Path t = to.resolve(e.getName()).normalize();
                // An entry whose normalized path falls outside the target folder, such as one
                // starting with "../", is skipped. The test works because to is absolute.
                if (!t.startsWith(to)) continue;
                Files.createDirectories(t.getParent());
                // Copies only the current entry, reading to its end before getNextEntry moves on.
                // REPLACE_EXISTING lets a repeated unpack overwrite earlier files.
                Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    // ---------- 3. resources ----------
    static Set<String> frameworkNames() throws Exception {
        Path cache = build.resolve("framework-names.txt");
        // The names are cached in framework-names.txt, and deleting that file makes the next run
        // dump the APK again.
        if (Files.exists(cache)) return new HashSet<>(Files.readAllLines(cache));
        // stderr is merged into stdout, so reading one stream drains all output and aapt cannot
        // stall on a full pipe.
        Process p = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK).redirectErrorStream(true).start();
        Set<String> names = new TreeSet<>();
        // Captures the type, name and hex flags from aapt's "spec resource" lines for the android
        // package.
        Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:(\\w+)/(\\S+): flags=0x([0-9a-f]+)");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null; ) {
                Matcher m = spec.matcher(line);
                // Keeps only entries whose flags have bit 0x40000000 set. They are stored as
                // "type/name" strings such as "attr/<name>", the form that dropUnknown and
                // fixStyleables look up.
                if (m.find() && (Long.parseLong(m.group(3), 16) & 0x40000000L) != 0) names.add(m.group(1) + "/" + m.group(2));
            }
        }
        int rc = p.waitFor();
        // After a failed dump nothing is cached, so the next run tries again.
        if (rc != 0) throw new IllegalStateException("aapt dump failed (" + rc + ")");
        Files.createDirectories(build);
        Files.write(cache, names);
        return names;
    }

    static Path publicXml() throws IOException {
        Path out = build.resolve("public-res/values/public.xml");
        Files.createDirectories(out.getParent());
        // A public entry fixes the id aapt gives a resource, so the numbers come out as this
        // R.java states them.
        String r = Files.readString(base.resolve("src/main/java/de/melnorex/owingen/R.java"));
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        // Matches each class declared at four spaces of indent, up to the next line holding four
        // spaces and a closing brace. Group 1 is the resource type and group 2 the body, so the
        // match depends on exactly that layout.
        Matcher cls = Pattern.compile("\\n    (?:\\w+ )*class (\\w+) \\{(.*?)\\n    \\}", Pattern.DOTALL).matcher(r);
        while (cls.find()) {
            String type = cls.group(1);
            // Only fields written as "static int name = <decimal>;" match, so int[] arrays and hex
            // values are not pinned.
            Matcher f = Pattern.compile("static int (\\w+) = (\\d+);").matcher(cls.group(2));
            while (f.find()) {
                // Style names use dots where Java fields use underscores, so every underscore
                // becomes a dot: field Theme_Main gives style "Theme.Main".
                String name = type.equals("style") ? f.group(1).replace('_', '.') : f.group(1);
                // The decimal value is printed as eight hex digits, so 2131034112 gives
                // id="0x7f050000".
                sb.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, Long.parseLong(f.group(2))));
            }
        }
        Files.writeString(out, sb.append("</resources>\n").toString());
        // Returns public-res, the folder that holds values/, which is the resource root that -S
        // expects.
        return out.getParent().getParent();
    }

    static Path copyAppRes() throws IOException {
        Path src = base.resolve("src/main/res"), out = build.resolve("app-res");
        deleteTree(out);
        // Without src/main/res an empty folder is still returned, so every -S path exists.
        if (!Files.isDirectory(src)) { Files.createDirectories(out); return out; }
        try (Stream<Path> walk = Files.walk(src)) {
            for (Path p : (Iterable<Path>) walk::iterator) {
                if (!Files.isRegularFile(p)) continue;
                Path t = out.resolve(src.relativize(p).toString());
                Files.createDirectories(t.getParent());
                // In non-values XML, "@id/ references become "@+id/, which creates the id where it
                // is first used, so android:layout_below="@id/title" becomes "@+id/title". Values
                // XML is copied unchanged.
                if (p.toString().endsWith(".xml") && !p.getParent().getFileName().toString().startsWith("values"))
                    Files.writeString(t, Files.readString(p).replace("\"@id/", "\"@+id/"));
                else Files.copy(p, t);
            }
        }
        return out;
    }

    /**
     * A macro element with plain text content: group 1 is the name and group 2 the value.
     */
    static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
    /**
     * One android: attribute together with its leading whitespace, so removing a match leaves no
     * gap. Group 1 is the attribute name.
     */
    static final Pattern ANDROID_ATTR_USE = Pattern.compile("\\s+android:(\\w+)=\"[^\"]*\"");
    /**
     * A whole style item for an android: attribute, leading whitespace included. Group 1 is the
     * attribute name.
     */
    static final Pattern STYLE_ITEM = Pattern.compile("\\s*<item name=\"android:(\\w+)\"[^>]*>[^<]*</item>");
    /**
     * Lazy and DOTALL, so each declare-styleable is matched on its own across lines. The three
     * groups are the open tag, the body and the close tag.
     */
    static final Pattern STYLEABLE = Pattern.compile("(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
    /**
     * An attr that is either self-closing or has a body, such as enum or flag children. Group 1 is
     * the text of its attributes.
     */
    static final Pattern ATTR_IN_STYLEABLE = Pattern.compile("<attr\\s([^>]*?)(/>|>(.*?)</attr>)", Pattern.DOTALL);
    static final Pattern NAME = Pattern.compile("name=\"([^\"]+)\"");

    static Path rewriteAarRes(String name, Path res, Set<String> fw) throws IOException {
        Path out = build.resolve("aar-res").resolve(name);
        Path stamp = build.resolve("aar-res").resolve(name + ".done");
        // A finished AAR is reused as it is, so changes to these rewrite rules only take effect
        // after its .done file is deleted.
        if (Files.exists(stamp)) return out;
        deleteTree(out);
        // Macros are collected from every XML file first, because a macro may be used in a file
        // other than the one that defines it.
        Map<String, String> macros = new HashMap<>();
        List<Path> files;
        try (Stream<Path> walk = Files.walk(res)) { files = walk.filter(Files::isRegularFile).collect(Collectors.toList()); }
        for (Path p : files) if (p.toString().endsWith(".xml")) {
            Matcher m = MACRO.matcher(Files.readString(p));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path p : files) {
            String dir = p.getParent().getFileName().toString();
            Matcher v = Pattern.compile("-v(\\d+)").matcher(dir);
            // The first -vNN qualifier decides: "values-v31" is skipped and "drawable-v24" is
            // kept. Folders without a -vNN qualifier are always kept.
            if (v.find() && Integer.parseInt(v.group(1)) > 29) continue; // aapt 1 links against API 29
            Path t = out.resolve(res.relativize(p).toString());
            Files.createDirectories(t.getParent());
            if (!p.toString().endsWith(".xml")) { Files.copy(p, t); continue; }
            String s = Files.readString(p);
            // Up to three passes resolve macros whose values name other macros. With a =
            // "@macro/b" and b = "4dp", "@macro/a<" may become "@macro/b<" in one pass and "4dp<"
            // in the next. Both element text and quoted attribute values are replaced.
            for (int i = 0; i < 3 && s.contains("@macro/"); i++)
                for (Map.Entry<String, String> e : macros.entrySet()) s = s.replace("@macro/" + e.getKey() + "<", e.getValue() + "<").replace("\"@macro/" + e.getKey() + "\"", "\"" + e.getValue() + "\"");
            s = MACRO.matcher(s).replaceAll("");
            // Every @android:color/system_ reference becomes the fixed colour #808080.
            s = s.replaceAll("@android:color/system_\\w+", "#808080");
            if (dir.startsWith("values")) {
                s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                // Short id declarations and percent dimens are rewritten as typed items, so <dimen
                // name="w">50%</dimen> becomes <item type="dimen" name="w">50%</item>.
                s = s.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" name=\"$1\">$2</item>");
                // Style items for android: attributes missing from the framework set are deleted,
                // then the styleables are cleaned.
                s = dropUnknown(STYLE_ITEM, s, fw, "attr");
                s = fixStyleables(s, fw);
            } else {
                s = s.replace("\"@id/", "\"@+id/");
                // Outside values folders, android: attributes missing from the framework set are
                // removed from their elements.
                s = dropUnknown(ANDROID_ATTR_USE, s, fw, "attr");
            }
            Files.writeString(t, s);
        }
        // Created even when every file was skipped, so the returned -S folder exists.
        Files.createDirectories(out);
        // The stamp is written last, so a rewrite that fails partway is redone from scratch on the
        // next run.
        Files.writeString(stamp, "");
        return out;
    }

    /**
     * Each match of p is kept only if fw holds "<type>/<group 1>" and is otherwise replaced by
     * nothing, so ' android:foo="1"' is removed when "attr/foo" is absent. quoteReplacement keeps
     * any $ or \ in kept text literal.
     */
    static String dropUnknown(Pattern p, String s, Set<String> fw, String type) {
        Matcher m = p.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, fw.contains(type + "/" + m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
        return m.appendTail(sb).toString();
    }

    /**
     * Within each styleable, a repeated attr name is dropped after its first use. A known android:
     * attr is cut down to a bare reference, an unknown one is removed, and other attrs stay as
     * written. So <attr name="android:foo" format="color"/> becomes <attr name="android:foo"/>
     * when "attr/foo" is in fw.
     */
    static String fixStyleables(String s, Set<String> fw) {
        Matcher m = STYLEABLE.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            Set<String> seen = new HashSet<>();
            Matcher a = ATTR_IN_STYLEABLE.matcher(m.group(2));
            StringBuilder body = new StringBuilder();
            while (a.find()) {
                Matcher n = NAME.matcher(a.group(1));
                // An attr without a name gets the key "", so only the first nameless attr in a
                // styleable is kept.
                String attr = n.find() ? n.group(1) : "";
                String rep;
                if (!seen.add(attr)) rep = "";
                else if (attr.startsWith("android:")) rep = fw.contains("attr/" + attr.substring(8)) ? "<attr name=\"" + attr + "\"/>" : "";
                else rep = a.group();
                a.appendReplacement(body, Matcher.quoteReplacement(rep));
            }
            a.appendTail(body);
            m.appendReplacement(sb, Matcher.quoteReplacement(m.group(1) + body + m.group(3)));
        }
        return m.appendTail(sb).toString();
    }

    static void runAapt(List<Path> resDirs) throws Exception {
        Path gen = build.resolve("aapt-gen");
        // aapt-gen is cleared, so an R.txt left from an earlier run cannot be read if this run
        // writes none.
        deleteTree(gen);
        Files.createDirectories(gen);
        Path assets = base.resolve("src/main/assets");
        // -F writes resources.ap_, which the test config names. -J and --output-text-symbols both
        // point at aapt-gen, where writeRClasses reads R.txt, and the -S folders follow in main's
        // order.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK,
                "-F", build.resolve("resources.ap_").toString(), "-J", gen.toString(), "--output-text-symbols", gen.toString()));
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        for (Path d : resDirs) { cmd.add("-S"); cmd.add(d.toString()); }
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // All output is read before waitFor, so aapt cannot block on a full pipe.
        String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        // On success, lines containing "warning" and blank lines are hidden. On failure, the full
        // output goes to stderr before the exception.
        String shown = output.lines().filter(l -> !l.contains("warning") && !l.isBlank()).collect(Collectors.joining("\n"));
        if (rc != 0) { System.err.println(output); throw new IllegalStateException("aapt failed (" + rc + ")"); }
        if (!shown.isBlank()) System.out.println(shown);
    }

    // ---------- R classes ----------
    record Sym(String javaType, String type, String name, String value) {}

    static List<Sym> readRTxt(Path p) throws IOException {
        List<Sym> out = new ArrayList<>();
        for (String line : Files.readAllLines(p)) {
            // The limit of four keeps the spaces inside array values, so "int[] styleable X { 0x1,
            // 0x2 }" gives the value "{ 0x1, 0x2 }". Lines with fewer than four parts are skipped.
            String[] parts = line.split(" ", 4);
            if (parts.length == 4) out.add(new Sym(parts[0], parts[1], parts[2], parts[3]));
        }
        return out;
    }

    static void writeRClasses(Map<String, Path> aars) throws IOException {
        List<Sym> app = lStar(readRTxt(build.resolve("aapt-gen/R.txt")));
        Map<String, Sym> byKey = new LinkedHashMap<>();
        // Lookup is by "type/name", so library R classes reuse the app's final ids rather than the
        // ids in each AAR's own R.txt.
        for (Sym s : app) byKey.put(s.type + "/" + s.name, s);
        Path out = build.resolve("generated-sources/r");
        // Cleared first, so R classes of AARs that were dropped disappear.
        deleteTree(out);
        writeR(out, APP_PACKAGE, app, true);
        // A TreeMap keyed by manifest package: AARs that share a package fill one list and one R
        // class.
        Map<String, List<Sym>> libs = new TreeMap<>();
        for (Path aar : aars.values()) {
            Path rtxt = aar.resolve("R.txt"), manifest = aar.resolve("AndroidManifest.xml");
            // AARs with no R.txt, no manifest or an empty R.txt get no R class.
            if (!Files.exists(rtxt) || !Files.exists(manifest) || Files.size(rtxt) == 0) continue;
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
            if (!m.find()) continue;
            List<Sym> syms = libs.computeIfAbsent(m.group(1), k -> new ArrayList<>());
            for (Sym s : readRTxt(rtxt)) {
                // Only symbols the app's R.txt also holds are added. The contains check keeps each
                // symbol once when several AARs share a package.
                Sym a = byKey.get(s.type + "/" + s.name);
                if (a != null && !syms.contains(a)) syms.add(a);
            }
            for (Sym s : app) // the lStar entry aapt dropped
                if (s.name.startsWith("ColorStateListItem") && syms.stream().anyMatch(x -> x.name.startsWith("ColorStateListItem")) && !syms.contains(s)) syms.add(s);
        }
        // A library with the app's own package is skipped because the app R is already written
        // there; library fields are non-final.
        for (Map.Entry<String, List<Sym>> e : libs.entrySet())
            if (!e.getKey().equals(APP_PACKAGE)) writeR(out, e.getKey(), e.getValue(), false);
    }

    // androidx.core reads ColorStateListItem_android_lStar at run time; API 29's aapt dropped the attr: put it back.
    static List<Sym> lStar(List<Sym> syms) {
        List<Sym> out = new ArrayList<>();
        for (Sym s : syms) {
            // Only the int[] styleable array is rebuilt here, and its index fields are written
            // right after it.
            if (s.type.equals("styleable") && s.name.equals("ColorStateListItem") && s.javaType.equals("int[]")) {
                // The value "{ 0x1, 0x2 }" loses its braces and is split at the commas into "0x1"
                // and "0x2".
                String inner = s.value.replaceAll("[{}]", "").trim();
                List<String> ids = new ArrayList<>(Arrays.asList(inner.split("\\s*,\\s*")));
                if (!ids.contains("0x01010647")) {
                    ids.add("0x01010647");
                    // Sorted by numeric value through Long.decode, so the array stays ascending.
                    ids.sort(Comparator.comparingLong(x -> Long.decode(x)));
                }
                // For example, ids [0x01010001, 0x01010700, 0x7f010000] become [0x01010001,
                // 0x01010647, 0x01010700, 0x7f010000] with idx 1. Old indices 1 and 2 then become
                // 2 and 3, while 0 stays.
                int idx = ids.indexOf("0x01010647");
                out.add(new Sym("int[]", "styleable", s.name, "{ " + String.join(", ", ids) + " }"));
                for (Sym t : syms)
                    if (t.type.equals("styleable") && t.name.startsWith("ColorStateListItem_") && t.javaType.equals("int")) {
                        int i = Integer.parseInt(t.value);
                        // indices of the old array shift by one at and after the inserted id
                        out.add(new Sym("int", "styleable", t.name, String.valueOf(i >= idx ? i + 1 : i)));
                    }
                // The added field holds the position of 0x01010647 in the new array.
                out.add(new Sym("int", "styleable", "ColorStateListItem_android_lStar", String.valueOf(idx)));
            } else if (!(s.type.equals("styleable") && s.name.startsWith("ColorStateListItem_") && s.javaType.equals("int"))) {
                out.add(s);
            }
        }
        return out;
    }

    static void writeR(Path out, String pkg, List<Sym> syms, boolean isFinal) throws IOException {
        // A TreeMap, so the inner classes come out ordered by type name while the fields keep
        // their input order.
        Map<String, List<Sym>> byType = new TreeMap<>();
        for (Sym s : syms) byType.computeIfAbsent(s.type, k -> new ArrayList<>()).add(s);
        StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        String mod = isFinal ? "public static final " : "public static ";
        for (Map.Entry<String, List<Sym>> e : byType.entrySet()) {
            sb.append("  public static final class ").append(e.getKey()).append(" {\n");
            for (Sym s : e.getValue())
                sb.append("    ").append(mod).append(s.javaType).append(' ').append(s.name).append(" = ").append(s.value).append(";\n");
            sb.append("  }\n");
        }
        // A package such as "a.b" is written to a/b/R.java under out.
        Path f = out.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, sb.append("}\n").toString());
    }

    // ---------- 4. Robolectric ----------
    static void writeTestConfig() throws IOException {
        // Placed under test-classes so it sits on the test class path at
        // com/android/tools/test_config.properties, where Robolectric reads it.
        Path f = build.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(f.getParent());
        Path assets = base.resolve("src/main/assets");
        // Without an assets folder an empty one is made, so the property names an existing folder.
        if (!Files.isDirectory(assets)) assets = Files.createDirectories(build.resolve("empty-assets"));
        Files.writeString(f, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + build.resolve("resources.ap_") + "\n"
                + "android_merged_assets=" + assets + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> walk = Files.walk(p)) {
            // Reverse path order puts children before their parents, so each folder is already
            // empty when it is deleted. A missing path is a no-op.
            for (Path q : walk.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }
}
