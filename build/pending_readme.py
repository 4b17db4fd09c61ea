#!/usr/bin/env python3
"""Writes the README section that names every file under src/pending/java, grouped by reason."""
import os, re, sys, collections

os.chdir(sys.argv[1] if len(sys.argv) > 1 else os.path.dirname(os.path.abspath(__file__)) + "/..")
P = "src/pending/java/"
files = []
for root, _, names in os.walk(P):
    for n in names:
        files.append(os.path.join(root, n)[len(P):])
files.sort()

DUPLICATE = [
    ("com/android/inshot/", "copy of the `com.android.algo` JNI classes; the code uses those"),
    ("com/android/torsavia/", "copy of the `com.android.algo` JNI classes (and unused GPU filters); the code uses those"),
    ("com/jalralin/", "copy of `com.bramerel` / `com.android.auth` classes, or unused; the code uses the other copy"),
    ("com/torsavia/compressor/", "copy of `com.bravonex.compressor.TJCompressor`; the code uses that one"),
    ("com/ixdaza/baseutils/", "copy of the `com.bramerel.baseutils` exceptions or unused widgets; nothing uses them"),
    ("com/bravonex/pridavio/koin/flash/", "copy of `com.ixdaza.ai_flash`; the code imports that one"),
]
LIB = re.compile(r"import com\.google\.android\.gms\.(internal|measurement|ads\.internal|common\.internal)|"
                 r"import com\.google\.protobuf|import kotlin\.reflect\.jvm\.internal|"
                 r"import com\.google\.android\.exoplayer2\.(extractor|source|upstream|drm|mediacodec|audio)|"
                 r"\bzz[a-z]{1,3}\b|import com\.inmobi\.media\.[A-Z][a-z0-9]\b|import okhttp3\.internal|"
                 r"import com\.applovin\.impl\.(mediation|sdk\.ad|privacy)|import androidx\.work\.impl|"
                 r"import androidx\.datastore\.preferences\.protobuf|import org\.chromium\.support_lib_boundary")

groups = collections.OrderedDict()
def add(reason, f):
    groups.setdefault(reason, []).append(f)

# build/pending_reasons.tsv: <path under src/pending/java> <TAB> lib|dup|app <TAB> reason, one line a file
REASONS = {}
if os.path.exists("build/pending_reasons.tsv"):
    for line in open("build/pending_reasons.tsv", encoding="utf-8"):
        parts = line.rstrip("\n").split("\t")
        if len(parts) == 3:
            REASONS[parts[0]] = (parts[1], parts[2])
libs = collections.OrderedDict()
apps = []
dups = []

for f in files:
    for prefix, reason in DUPLICATE:
        if f.startswith(prefix):
            add("Duplicate copies — " + reason, f)
            break
    else:
        kind, why = REASONS.get(f, ("", ""))
        if kind == "lib":
            libs.setdefault(why.split(" internals")[0].split(" (")[0], []).append(f)
            continue
        if kind == "dup":
            dups.append((f, why))
            continue
        if kind == "app":
            apps.append((f, why))
            continue
        text = open(P + f, encoding="utf-8", errors="replace").read()
        if LIB.search(text):
            libs.setdefault("Google Play services and ads, Firebase, AppLovin, InMobi, ExoPlayer, OkHttp, protobuf, "
                            "Kotlin reflection, WorkManager, DataStore, WebView support", []).append(f)
        else:
            apps.append((f, "project code that does not compile yet: it names a class or member that is still "
                            "missing, or a file of this list"))

out = ["## Files outside the build", "",
       "Files that do not compile yet stand under `src/pending/java`, at their package path (%d files). "
       "One command compiles both trees (and `stubs/`) together and prints the errors grouped by file "
       "(full text in `target/errors/report.txt`):" % len(files), "",
       "    bash build/errors.sh", "",
       "`build/aliases.py` rewrites, in the files it is given, the readable and shrunk aliases of library classes and members that the decompiled code still names (its header lists each alias and its real name). A file comes back into `src/main/java` with `git mv` as soon as it compiles; `python3 build/fixpoint.py` "
       "moves every file that does not compile (and every file naming one; with `--no-closure` only the files javac finds errors in, round after round) out again, and "
       "`python3 build/pending_readme.py` writes this section. Pending files that nothing the program starts names (not the launcher, the manifest's components, nor anything they name) hold their first-commit text, but for the reviewer's checked mends, which stay: other mends wait until a job needs them. The files, by reason (folder: file names):", ""]
last = None
for reason, fs in sorted(groups.items(), key=lambda kv: kv[0]):
    head = reason.split(" — ")[0].split(" (")[0].split(":")[0].rstrip(".")
    if head != last:
        out.append("### " + head)
        out.append("")
        last = head
    out.append((reason.split(" — ", 1)[1][0].upper() + reason.split(" — ", 1)[1][1:] if " — " in reason else reason)
               + " (%d files):" % len(fs))
    out.append("")
    by_dir = collections.OrderedDict()
    for f in fs:
        d, n = os.path.split(f)
        by_dir.setdefault(d, []).append(n.rsplit(".", 1)[0])
    for d, ns in by_dir.items():
        out.append("- `%s`: %s" % (d, ", ".join(ns)))
    out.append("")
if libs:
    out += ["### Decompiled library internals", "",
            "Decompiled internals of a library, as whole files or mixed into an app class. Nothing in the build "
            "names them: the served libraries or the stand-ins in stubs/ replace what the app calls of them, and "
            "they need more than small mends (%d files, by library):" % sum(len(v) for v in libs.values()), ""]
    merged = collections.OrderedDict()   # one group a library, whatever the case of its name
    for lib, fs in libs.items():
        merged.setdefault(lib.lower(), []).append((lib, fs))
    for key in sorted(merged):
        lib = max(merged[key], key=lambda e: len(e[1]))[0]
        fs = sorted(f for _, g in merged[key] for f in g)
        by_dir = collections.OrderedDict()
        for f in fs:
            d, n = os.path.split(f)
            by_dir.setdefault(d, []).append(n.rsplit(".", 1)[0])
        out.append("- %s (%d): %s" % (lib, len(fs), "; ".join("`%s`: %s" % (d, ", ".join(ns)) for d, ns in by_dir.items())))
    out.append("")
if dups:
    out += ["### Second copies of code the build holds", "",
            "A class whose work a class in the build does (a continuation or lambda frame that the Kotlin "
            "compiler makes itself, or an earlier copy), each with the one the build uses (%d files):" % len(dups), ""]
    out += ["- `%s`: %s" % (f, why) for f, why in dups]
    out.append("")
if apps:
    out += ["### App code that stays out", "",
            "The app's own code that nothing in the build names (no screen, command or handler the program starts) "
            "and that needs more than small mends; each with what keeps it out (%d files):" % len(apps), ""]
    out += ["- `%s`: %s" % (f, why) for f, why in apps]
    out.append("")
standins = collections.OrderedDict()
for top in ("src/main/java/", P):
    for root, _, names in os.walk(top):
        for n in sorted(names):
            with open(os.path.join(root, n), encoding="utf-8", errors="replace") as fh:
                if fh.readline().startswith("// Stand-in for"):
                    standins.setdefault(root[len(top):], []).append(n.rsplit(".", 1)[0])
if standins:
    out += ["### Stand-ins for library internals that grab-bag cases name", "",
            "Decompiled library code merged into an app class (a `switch` over a kind) names library classes "
            "that no served version holds under those names. Where nothing in the app creates such a case, its "
            "classes are plain stand-ins with only the members it calls; each says so in its first line "
            "(%d files):" % sum(len(v) for v in standins.values()), ""]
    out += ["- `%s`: %s" % (d, ", ".join(sorted(ns))) for d, ns in sorted(standins.items())]
    out.append("")
print("\n".join(out))
