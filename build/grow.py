#!/usr/bin/env python3
"""Developer tool: finds which source files compile, to grow build/sources.list.

Usage (from the repo root, after one `mvn -q test-compile` or `mvn -q generate-sources` so that
target/classes holds the AAR classes and target/generated-sources/r the R classes):
  python3 build/grow.py [--write] [--all | PATH ...]
Candidates are the files already listed plus the given paths (files or folders under
src/main/java; --all: every file there). kotlinc and javac compile the candidates together with
the stand-ins of stubs/; each file with an error is dropped and the rest compiled again, until
all that is left compiles. It prints the files dropped with their first error, and with --write
rewrites build/sources.list with what compiled. Errors of one round go to target/grow/ (or $GROW_OUT).
"""
import glob, os, re, shutil, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, 'src/main/java')
LIST = os.path.join(ROOT, 'build/sources.list')
OUT = os.environ.get('GROW_OUT') or os.path.join(ROOT, 'target/grow')
M2 = os.path.expanduser('~/.m2/repository')


def listed():
    with open(LIST) as f:
        return [l.strip() for l in f if l.strip() and not l.startswith('#')]


def classpath():
    cp = os.path.join(ROOT, 'target/cp.txt')
    if not os.path.exists(cp):
        subprocess.run(['mvn', '-q', 'dependency:build-classpath', '-Dmdep.outputFile=' + cp,
                        '-Dmdep.includeScope=compile'], cwd=ROOT, check=True)
    jars = [p for p in open(cp).read().strip().split(':') if p.endswith('.jar')]
    return [os.path.join(ROOT, 'target/classes')] + jars


def kotlinc_cp():
    names = ['org/jetbrains/kotlin/kotlin-compiler/2.1.0/kotlin-compiler-2.1.0.jar',
             'org/jetbrains/kotlin/kotlin-stdlib/2.1.0/kotlin-stdlib-2.1.0.jar',
             'org/jetbrains/kotlin/kotlin-script-runtime/2.1.0/kotlin-script-runtime-2.1.0.jar',
             'org/jetbrains/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar',
             'org/jetbrains/kotlin/kotlin-daemon-embeddable/2.1.0/kotlin-daemon-embeddable-2.1.0.jar',
             'org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar',
             'org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.6.4/kotlinx-coroutines-core-jvm-1.6.4.jar',
             'org/jetbrains/annotations/13.0/annotations-13.0.jar']
    return ':'.join(os.path.join(M2, n) for n in names)


def stub_files():
    files = []
    for d in sorted(glob.glob(os.path.join(ROOT, 'stubs/*/'))):
        if d.rstrip('/').endswith('/server'):
            continue
        for dp, _, fs in os.walk(d):
            files += [os.path.join(dp, f) for f in fs if f.endswith(('.java', '.kt'))]
    return files


def errors_by_file(text, pattern):
    errs = {}
    for m in re.finditer(pattern, text, re.M):
        errs.setdefault(m.group('file'), m.group('msg').strip())
    return errs


def rel(path):
    path = os.path.abspath(path)
    return os.path.relpath(path, SRC) if path.startswith(SRC + os.sep) else path


def main(argv):
    write = '--write' in argv
    args = [a for a in argv if not a.startswith('--')]
    before = set(listed())
    cands = set(before)
    if '--all' in argv:
        args = [SRC]
    for a in args:
        a = os.path.join(SRC, a) if not os.path.isabs(a) and not os.path.exists(a) else os.path.abspath(a)
        if os.path.isdir(a):
            for dp, _, fs in os.walk(a):
                cands |= {rel(os.path.join(dp, f)) for f in fs if f.endswith(('.java', '.kt'))}
        else:
            cands.add(rel(a))
    cp = classpath()
    rdir = os.path.join(ROOT, 'target/generated-sources/r')
    rfiles = [os.path.join(dp, f) for dp, _, fs in os.walk(rdir) for f in fs if f.endswith('.java')]
    stubs = stub_files()
    dropped = {}
    os.makedirs(OUT, exist_ok=True)
    rounds = 0
    while True:
        rounds += 1
        kt = sorted(f for f in cands if f.endswith('.kt'))
        java = sorted(f for f in cands if f.endswith('.java'))
        kout = os.path.join(OUT, 'kotlin')
        shutil.rmtree(kout, ignore_errors=True)
        changed = False
        kt_all = [os.path.join(SRC, f) for f in kt] + [s for s in stubs if s.endswith('.kt')]
        if kt_all:
            javasrc = [os.path.join(SRC, f) for f in java] + [s for s in stubs if s.endswith('.java')] + rfiles
            argf = os.path.join(OUT, 'kotlinc.args')
            with open(argf, 'w') as f:
                f.write('\n'.join(['-d', kout, '-jvm-target', '17', '-no-stdlib', '-no-reflect',
                                   '-Xjvm-default=all-compatibility', '-Xnullability-annotations=@android.annotation:warn', '-nowarn',
                                   '-cp', ':'.join(cp)] + kt_all + javasrc))
            r = subprocess.run(['java', '-Xmx6g', '-cp', kotlinc_cp(), 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '@' + argf],
                               capture_output=True, text=True)
            text = r.stdout + r.stderr
            open(os.path.join(OUT, 'kotlinc.log'), 'w').write(text)
            errs = errors_by_file(text, r'^(?P<file>[^\s:]+\.(?:kt|java)):\d+:\d+: error: (?P<msg>.*)$')
            if r.returncode != 0 and not errs:
                print(text[-3000:]); sys.exit('kotlinc failed without file errors')
            for f, msg in errs.items():
                rf = rel(f)
                if rf in cands:
                    cands.discard(rf); dropped[rf] = msg; changed = True
                else:
                    print('error outside the candidates:', f, msg)
            if errs and not changed:
                sys.exit('errors only outside the candidates (stubs?): fix them first')
            if changed:
                print(f'round {rounds}: kotlinc dropped {len(errs)}, {len(cands)} left', flush=True)
                continue
        jout = os.path.join(OUT, 'java')
        shutil.rmtree(jout, ignore_errors=True)
        jfiles = [os.path.join(SRC, f) for f in java] + [s for s in stubs if s.endswith('.java')] + rfiles
        argf = os.path.join(OUT, 'javac.args')
        with open(argf, 'w') as f:
            f.write('\n'.join(['-d', jout, '--release', '17', '-encoding', 'UTF-8', '-nowarn', '-Xmaxerrs', '100000',
                               '-XDshould-stop.ifError=FLOW', '-proc:none',
                               '-cp', ':'.join([kout] + cp)] + jfiles))
        r = subprocess.run(['javac', '-J-Xmx6g', '@' + argf], capture_output=True, text=True)
        text = r.stdout + r.stderr
        open(os.path.join(OUT, 'javac.log'), 'w').write(text)
        errs = errors_by_file(text, r'^(?P<file>[^\s:]+\.java):\d+: error: (?P<msg>.*)$')
        if r.returncode != 0 and not errs:
            print(text[-3000:]); sys.exit('javac failed without file errors')
        for f, msg in errs.items():
            rf = rel(f)
            if rf in cands:
                cands.discard(rf); dropped[rf] = msg; changed = True
            else:
                print('error outside the candidates:', f, msg)
        if errs and not changed:
            sys.exit('errors only outside the candidates (stubs?): fix them first')
        if not changed:
            break
        print(f'round {rounds}: javac dropped {len(errs)}, {len(cands)} left', flush=True)
    with open(os.path.join(OUT, 'dropped.txt'), 'w') as f:
        for k in sorted(dropped):
            f.write(f'{k}: {dropped[k]}\n')
    print(f'compiles: {len(cands)} files ({len(cands - before)} new, {len(before - cands)} of the list dropped); '
          f'dropped {len(dropped)}: see target/grow/dropped.txt')
    for k in sorted(before - cands):
        print('  LISTED BUT DROPPED:', k, '->', dropped.get(k))
    if write and len(before - cands) > 50:
        sys.exit(f'{len(before - cands)} listed files dropped: not written (was R being regenerated meanwhile?)')
    if write:
        with open(LIST) as f:
            head = [l for l in f if l.startswith('#')]
        # others may have written the list meanwhile: keep their additions
        now = (set(listed()) | cands) - (before - cands)
        with open(LIST, 'w') as f:
            f.writelines(head)
            f.writelines(p + '\n' for p in sorted(now))
        print('build/sources.list written')


if __name__ == '__main__':
    main(sys.argv[1:])
