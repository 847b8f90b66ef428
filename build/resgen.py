#!/usr/bin/env python3
"""Developer tool: creates the app's missing resources under src/main/res from the code.

  python3 build/resgen.py [--dry-run] [--refresh] [--report FILE] [--res DIR]
  then: bash build/prepare.sh   (aapt compiles the result into R)

It reads src/main/java (and stubs/ and the libraries for class names) and creates only what does not
exist yet:
  layout/<name>.xml   from the view bindings (com.galredex.pbook.databinding: root type, children with
                      their types and ids, <include> for *Binding fields, <merge> for inflate(inflater,
                      parent)) plus, for every layout, the views that the classes inflating it look up
                      (findViewById, BaseViewHolder getView/setText/..., @ViewInject, fragment containers,
                      UIBean numbers such as uiBean.txt(101) under their names in the app's name map,
                      lookups through a provider interface, a method parameter or a base-class method);
                      a view whose layout params the code casts to X.LayoutParams sits in an X (the root,
                      or a box), one cast to a list's params is the root; a view that the code makes
                      visible starts gone, unless the code shows it in the branch of an if/else that holds
                      when its screen starts (a flag's starting value, portrait), or in the branch that sets a
                      field back to its starting value (leaving a mode: isEditing = false), and hides it in the
                      other, or where the click of a button that took its place hides that button (Try again),
                      and shows it nowhere else later; a clicked button, text or row that the code gives no text shows a
                      word for what the click does on the layout's own screens (button_word, click_word: a dialog with no title or action says the
                      one or two words of its name, ChangeTimePopup 修改时间, also one opened by the method a click names, this::m; values/gen_strings.xml:
                      button_<layout>_<id>), as a hint where the code reads the text back (the user's choice); a
                      view that a screen showing the layout leaves unhandled shows none, nor a row of a list
                      item whose views the code fills; a layout inflated into a parent (a row, header, item), or added to a list as its
                      header or footer (addHeaderView), wraps
                      its content (the base it looks up, rl_base or cl_root, is its root; where a binding fixes the root's type, a base held as a plain
                      View or beside views whose layout params the code casts to the root's type), a clicked container of a row, card, option or
                      dialog that no word names holds its row's views (LayoutBuilder.wrapped), and a list item's clicked plain View that no word names
                      (its card: bgView, cl_plan; not a base) lies behind the item's views in a ConstraintLayout, as high as the item, a fragment container, and a view of the app's own that draws itself (draws_itself:
                      its onMeasure sets no size), take the rest of its screen (160 dp high in a part that one includes; one that the code
                      hands the display's size as its drawing area fills the page over the layout's unclicked pictures, stretched, and
                      the other views stand on top at its bottom end: LayoutBuilder.over_page), a screen's column taller than a
                      phone, with the views that the code shows later too, scrolls (a column that the code fills with full-width
                      views stands vertical, as tall as a phone; so is a list as tall as all its rows, rows_unbounded); the wheels
                      of one picker stand side by side, each an equal share of the width (LayoutBuilder.wheels);
                      an item of a list laid out in rows by a flow layout manager wraps its width (flow_items); the root of an
                      item that the code lays side by side (a horizontal LinearLayoutManager's list, a horizontal LinearLayout
                      that it fills) wraps its width (side_items); a row of a list that slides it
                      to show its last child (slide_items, SlideRecyclerView) has its views as wide as the list and its delete (删除) last, 80 dp wide, past its right edge; a clicked plain View is a text with its word, a clicked image has a placeholder
                      picture (drawable/placeholder_<id>.png) and its word below (beside it, in a ConstraintLayout
                      shown in a window whose height the code sets, so that it takes no height); a view that every activity showing
                      the layout handles in its public onClick(View) and that no code gives a listener has
                      android:onClick="onClick";
  values/gen_*.xml    ids, colours, strings, dimens, styles, attrs: owned by this tool and rewritten each
                      run, minus every name that another values file or a library already defines;
  drawable/<name>.png solid 24x24 placeholders (an animation-list XML where the code casts the drawable
                      to AnimationDrawable, a one-colour GIF where it casts it to GifDrawable);
                      anim/<name>.xml from the name; raw/mipmap if referenced.
A file that exists is never touched (a kept layout's button words are still made). What a run writes is listed with its checksum in
build/resgen.files (kept in git, so that a clean clone can refresh); --refresh rewrites those files again, except the ones edited since.
--report FILE lists the notes: lookups not tied to a layout, type conflicts, missing view classes.
"""
import argparse
import collections
import glob
import hashlib
import os
import re
import struct
import sys
import zipfile
import zlib

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
JAVA = os.path.join(ROOT, 'src/main/java')
APP_PKG = 'com.galredex.pbook'
BINDING_PKG = APP_PKG + '.databinding'
MANIFEST = os.path.join(ROOT, 'build/resgen.files')
ANDROID_NS = 'http://schemas.android.com/apk/res/android'
BARE_PKGS = ('android.widget.', 'android.view.', 'android.webkit.')

# ---------------------------------------------------------------- sources


def strip_source(s):
    """Returns (code, blank): comments blanked; in blank also the insides of string/char literals."""
    code = list(s)
    blank = list(s)
    i, n = 0, len(s)
    while i < n:
        c = s[i]
        if c == '/' and i + 1 < n and s[i + 1] == '/':
            j = s.find('\n', i)
            j = n if j < 0 else j
            for k in range(i, j):
                code[k] = blank[k] = ' '
            i = j
        elif c == '/' and i + 1 < n and s[i + 1] == '*':
            j = s.find('*/', i + 2)
            j = n if j < 0 else j + 2
            for k in range(i, j):
                if s[k] != '\n':
                    code[k] = blank[k] = ' '
            i = j
        elif s.startswith('"""', i):
            j = s.find('"""', i + 3)
            j = n if j < 0 else j
            for k in range(i + 3, j):
                if s[k] != '\n':
                    blank[k] = ' '
            i = j + 3
        elif c == '"' or c == "'":
            j = i + 1
            while j < n and s[j] != c and s[j] != '\n':
                if c == '"' and s.startswith('${', j):  # (a Kotlin template: to its closing brace, over lines too)
                    depth, j = 1, j + 2
                    while j < n and depth:
                        depth += {'{': 1, '}': -1}.get(s[j], 0)
                        j += 1
                    continue
                j += 2 if s[j] == '\\' else 1
            for k in range(i + 1, min(j, n)):
                if s[k] != '\n':
                    blank[k] = ' '
            i = j + 1
        else:
            i += 1
    return ''.join(code), ''.join(blank)


class Src:
    def __init__(self, path):
        self.path = path
        self.rel = os.path.relpath(path, ROOT)
        self.kotlin = path.endswith('.kt')
        raw = open(path, encoding='utf-8', errors='replace').read()
        self.code, self.blank = strip_source(raw)
        m = re.search(r'^\s*package\s+([\w.`]+)', self.blank, re.M)
        self.pkg = m.group(1).replace('`', '') if m else ''
        self.imports, self.wild = {}, []
        for m in re.finditer(r'^\s*import\s+([\w.`]+)(\.\*)?(?:\s+as\s+(\w+))?', self.blank, re.M):
            name = m.group(1).replace('`', '')
            if m.group(2):
                self.wild.append(name)
            else:
                self.imports[m.group(3) or name.rsplit('.', 1)[-1]] = name
        self.foreign_r = any(v.endswith('.R') and v != APP_PKG + '.R' for v in self.imports.values())
        self.top = os.path.splitext(os.path.basename(path))[0]
        self._scopes = None
        self._lines = None

    def line_of(self, pos):
        if self._lines is None:
            self._lines = [m.start() for m in re.finditer('\n', self.blank)]
        import bisect
        return bisect.bisect_left(self._lines, pos) + 1

    @property
    def scopes(self):
        if self._scopes is None:
            self._scopes = class_scopes(self)
        return self._scopes


class Scope:
    def __init__(self, hdr, body, end, name, parent=None):
        self.hdr, self.body, self.end, self.name = hdr, body, end, name
        self.parent = parent
        self.children = []

    def contains(self, p):
        return self.hdr <= p <= self.end


CLASS_RE = re.compile(r'\b(?:class|interface|enum)\s+(\w+)|\bobject\s+(\w+)|\bobject\s*:')
ANON_RE = re.compile(r'\bnew\s+([\w.]+)\s*(?:<[^;{}]*>)?\s*\([^;{}]*\)\s*$', re.S)


def class_scopes(src):
    b = src.blank
    stack, out, boundary = [], [], 0
    for i, ch in enumerate(b):
        if ch == '{':
            hdr_text = b[boundary:i]
            scope = None
            m = ANON_RE.search(hdr_text)
            if m:
                scope = (boundary + m.start(), m.group(1).rsplit('.', 1)[-1], True)
            else:
                ms = [x for x in CLASS_RE.finditer(hdr_text)]
                if ms and not re.search(r'\bcompanion\s+object\b', hdr_text[ms[-1].start() - 20 if ms[-1].start() >= 20 else 0:]):
                    mm = ms[-1]
                    start = boundary + mm.start()
                    if src.kotlin:
                        start = b.rfind('\n', 0, start) + 1
                        while True:  # annotations on the lines above
                            p = b.rfind('\n', 0, max(start - 1, 0)) + 1
                            if p < boundary or not b[p:start].strip().startswith('@'):
                                break
                            start = p
                    else:
                        start = boundary + len(hdr_text) - len(hdr_text.lstrip())
                    scope = (start, mm.group(1) or mm.group(2), not (mm.group(1) or mm.group(2)))
            stack.append((i, scope))
            boundary = i + 1
        elif ch == '}':
            if stack:
                start, scope = stack.pop()
                if scope:
                    out.append(Scope(scope[0], start, i, scope[1] if not scope[2] else None))
            boundary = i + 1
        elif ch == ';':
            boundary = i + 1
    out.sort(key=lambda s: (s.hdr, -s.end))
    st = []
    for s in out:
        while st and not (st[-1].hdr <= s.hdr and s.end <= st[-1].end):
            st.pop()
        if st:
            s.parent = st[-1]
            st[-1].children.append(s)
        st.append(s)
    return out


def scope_chain(src, pos):
    """Innermost first."""
    inner = None
    for s in src.scopes:
        if s.contains(pos) and (inner is None or s.hdr >= inner.hdr):
            inner = s
    chain = []
    while inner:
        chain.append(inner)
        inner = inner.parent
    return chain


def own_scope(src, pos):
    ch = scope_chain(src, pos)
    return ch[0] if ch else None


# ---------------------------------------------------------------- classes


def class_super_from_bytes(data):
    try:
        n = struct.unpack('>H', data[8:10])[0]
        cp = [None] * n
        i, k = 10, 1
        while k < n:
            t = data[i]
            if t == 1:
                ln = struct.unpack('>H', data[i + 1:i + 3])[0]
                cp[k] = data[i + 3:i + 3 + ln].decode('utf-8', 'replace')
                i += 3 + ln
            elif t in (3, 4):
                i += 5
            elif t in (5, 6):
                i += 9
                k += 1
            elif t == 7:
                cp[k] = ('C', struct.unpack('>H', data[i + 1:i + 3])[0])
                i += 3
            elif t in (8, 16, 19, 20):
                i += 3
            elif t in (9, 10, 11, 12, 17, 18):
                i += 5
            elif t == 15:
                i += 4
            else:
                return None
            k += 1
        flags, sup = struct.unpack('>H', data[i:i + 2])[0], struct.unpack('>H', data[i + 4:i + 6])[0]
        return (cp[cp[sup][1]].replace('/', '.') if sup else None), flags
    except Exception:
        return None, 0


class Classes:
    """Every class name the build can see: android-all, the libraries, the project, stubs/."""

    def __init__(self, sources, stub_sources):
        self.lib = {}  # fqn -> (zip or None, path)
        self.src_super = {}  # fqn -> super fqn (project/stubs), None if unknown
        self.project = set()
        self.stubs = set()
        self._super = {}
        self._abstract = {}
        self._zips = {}
        cp = os.path.join(ROOT, 'target/cp.txt')
        jars = []
        if os.path.exists(cp):
            jars = [j for j in open(cp).read().strip().split(':') if j.endswith('.jar')]
        for j in jars:
            try:
                z = zipfile.ZipFile(j)
            except Exception:
                continue
            self._zips[j] = z
            for name in z.namelist():
                if name.endswith('.class'):
                    self.lib.setdefault(name[:-6].replace('/', '.'), (j, name))
        cls_dir = os.path.join(ROOT, 'target/classes')
        for dp, dn, fn in os.walk(cls_dir):
            for f in fn:
                if f.endswith('.class'):
                    p = os.path.join(dp, f)
                    fq = os.path.relpath(p, cls_dir)[:-6].replace('/', '.')
                    if not fq.startswith(('app.', 'com.galredex.')):
                        self.lib.setdefault(fq, (None, p))
        for group, target in ((sources, self.project), (stub_sources, self.stubs)):
            for s in group:
                for sc in s.scopes:
                    if sc.name is None:
                        continue
                    names = []
                    x = sc
                    while x:
                        if x.name is None:
                            names = None
                            break
                        names.insert(0, x.name)
                        x = x.parent
                    if not names:
                        continue
                    fq = s.pkg + '.' + '$'.join(names) if s.pkg else '$'.join(names)
                    target.add(fq)
                    self.src_super[fq] = (s, sc)
        self.by_simple = collections.defaultdict(set)
        for fq in self.project | self.stubs:
            self.by_simple[re.split(r'[.$]', fq)[-1]].add(fq)

    def known(self, fq):
        return fq in self.lib or fq in self.project or fq in self.stubs

    def super_of(self, fq):
        if fq in self._super:
            return self._super[fq]
        sup = None
        self._abstract[fq] = False
        if fq in self.src_super:
            s, sc = self.src_super[fq]
            hdr = s.blank[sc.hdr:sc.body]
            name = None
            if s.kotlin:
                rest = hdr[hdr.find(sc.name) + len(sc.name):]
                depth, k = 0, None
                for i, ch in enumerate(rest):  # the ':' after the primary constructor
                    if ch in '(<':
                        depth += 1
                    elif ch in ')>':
                        depth -= 1
                    elif ch == ':' and depth == 0:
                        k = i
                        break
                if k is not None:
                    sups = split_args(re.sub(r'\bwhere\b.*', '', rest[k + 1:], flags=re.S))
                    sups = [x.strip() for x in sups if x.strip()]
                    pick = next((x for x in sups if '(' in x), sups[0] if sups else '')
                    m = re.match(r'([\w.]+)', pick)
                    name = m.group(1) if m else None
            else:
                m = re.search(r'\bextends\s+([\w.]+)', re.sub(r'<(?:[^<>]|<[^<>]*>)*>', '', hdr))  # (not a type parameter's bound)
                if m and not re.search(r'\binterface\b', hdr):
                    name = m.group(1)
            sup = resolve(name, s, self) if name else None
            self._abstract[fq] = bool(re.search(r'\b(abstract|interface)\b', hdr[:hdr.find(sc.name)] if sc.name in hdr else ''))
        elif fq in self.lib:
            j, p = self.lib[fq]
            try:
                data = self._zips[j].read(p) if j else open(p, 'rb').read()
                sup, flags = class_super_from_bytes(data)
                self._abstract[fq] = bool(flags & 0x0600)
            except Exception:
                sup = None
        self._super[fq] = sup
        return sup

    def concrete(self, fq):
        """fq, or its nearest ancestor that can be instantiated (ViewGroup -> FrameLayout)."""
        stand = {'android.view.ViewGroup': 'android.widget.FrameLayout', 'android.widget.AdapterView': 'android.widget.ListView',
                 'android.widget.AbsListView': 'android.widget.ListView', 'android.widget.CompoundButton': 'android.widget.CheckBox',
                 'android.widget.AbsSeekBar': 'android.widget.SeekBar', 'android.widget.AbsSpinner': 'android.widget.Spinner'}
        for c in self.chain(fq):
            self.super_of(c)
            if c in stand and self._abstract.get(c):
                return stand[c]
            if not self._abstract.get(c):
                return c
        return fq

    def chain(self, fq):
        out = []
        while fq and fq not in out and len(out) < 40:
            out.append(fq)
            fq = self.super_of(fq)
        return out

    def is_sub(self, fq, base):
        return base in self.chain(fq)


def resolve(name, src, classes):
    if not name:
        return None
    name = re.sub(r'<.*', '', name).strip().rstrip('?')
    if not name:
        return None
    head = name.split('.', 1)[0]
    if '.' in name and head[:1].islower():
        return name
    if head in src.imports:
        base = src.imports[head]
        return base if head == name else base + '$' + name.split('.', 1)[1].replace('.', '$')
    local = [c for c in classes.by_simple.get(name.rsplit('.', 1)[-1], ()) if c.startswith(src.pkg + '.')] if src.pkg else []
    cand = src.pkg + '.' + name.replace('.', '$')
    if classes.known(cand):
        return cand
    if classes.known(cand.replace(src.pkg + '.', src.pkg + '.' + src.top + '$', 1)):
        return cand.replace(src.pkg + '.', src.pkg + '.' + src.top + '$', 1)  # a class nested in the file's own
    for w in src.wild:
        c = w + '.' + name.replace('.', '$')
        if classes.known(c):
            return c
    for p in BARE_PKGS + ('android.app.',):
        if classes.known(p + name):
            return p + name
    if local:
        return sorted(local, key=len)[0]
    anywhere = sorted(classes.by_simple.get(name.rsplit('.', 1)[-1], ()))
    if anywhere:
        hinted = [c for c in anywhere if any(v.startswith(c.rsplit('.', 1)[0] + '.') for v in list(src.imports.values()) + src.wild)]
        return (hinted or anywhere)[0]
    if name[:1].isupper():
        return cand
    return None


def xml_name(fq):
    if fq.startswith(BARE_PKGS) and fq.count('.') == 2:
        return fq.rsplit('.', 1)[1]
    return fq


# ---------------------------------------------------------------- bindings


class Binding:
    def __init__(self, name):
        self.name = name
        self.layout = None
        self.root = None
        self.merge = False
        self.children = []  # (id, fq type, include binding name or None, field)
        self.root_field = None


def split_args(s):
    out, depth, cur = [], 0, ''
    for ch in s:
        if ch in '(<[{':
            depth += 1
        elif ch in ')>]}':
            depth -= 1
        if ch == ',' and depth == 0:
            out.append(cur.strip())
            cur = ''
        else:
            cur += ch
    if cur.strip():
        out.append(cur.strip())
    return out


def parse_binding(src, classes):
    b = src.blank
    bd = Binding(src.top)
    m = re.search(r'R\.layout\.(\w+)', b)
    if not m:
        return None
    bd.layout = m.group(1)
    bd.merge = bool(re.search(r'\.inflate\(\s*R\.layout\.\w+\s*,\s*\w+\s*\)', b))
    fields = {f: t for t, f in re.findall(r'\bpublic\s+final\s+([\w.]+)\s+(\w+)\s*;', b)}
    m = re.search(r'public\s+([\w.]+)\s+getRoot\s*\(', b)
    root_t = m.group(1) if m else fields.get('rootView', 'View')
    # constructor: param -> field
    param_field, params = {}, []
    m = re.search(r'(?:public|private)\s+%s\s*\(([^)]*)\)\s*\{(.*?)\n\s*\}' % re.escape(bd.name), b, re.S)
    if m:
        for p in split_args(m.group(1)):
            p = re.sub(r'@\w+\s*', '', p).split()
            if len(p) >= 2:
                params.append((p[-2], p[-1]))
        for f, p in re.findall(r'this\.(\w+)\s*=\s*(\w+)\s*;', m.group(2)):
            param_field[p] = f
    mb = re.search(r'static\s+\w+\s+bind\s*\(\s*(?:@\w+\s+)?View\s+(\w+)\s*\)', b)
    body = b[mb.end():] if mb else b
    var = mb.group(1) if mb else 'rootView'
    mn = re.search(r'new\s+%s\s*\((.*?)\)\s*;' % re.escape(bd.name), body, re.S)
    args = split_args(mn.group(1)) if mn else []
    if args:
        mc = re.match(r'\(\s*([\w.]+)\s*\)', args[0])
        if mc and root_t in ('View', 'android.view.View'):
            root_t = mc.group(1)
    bd.root = resolve(root_t, src, classes)
    arg_pos = {}
    for i, a in enumerate(args):
        a2 = re.sub(r'^\(\s*[\w.]+\s*\)\s*', '', a)
        if re.match(r'^\w+$', a2):
            arg_pos[a2] = i
    mr = re.search(r'\b[\w.]+\s+(\w+)\s*=\s*\(\s*[\w.]+\s*\)\s*%s\s*;' % re.escape(var), body)
    if mr:
        v = mr.group(1)
        if v in arg_pos and arg_pos[v] < len(params):
            bd.root_field = param_field.get(params[arg_pos[v]][1], v)
        else:
            bd.root_field = v
    cur_ids = {}
    includes = {}
    for m in re.finditer(r'\b(\w+)\s+(\w+)\s*=\s*(\w+)\.bind\(\s*(\w+)\s*\)', body):
        includes[m.group(4)] = (m.group(3), m.group(2))
    look = re.compile(r'(\w+)\s*=\s*R\.id\.(\w+)\s*;|'
                      r'(?:([\w.]+)\s+)?(\w+)\s*=\s*(?:\(\s*([\w.]+)\s*\)\s*)?ViewBindings\s*\.\s*(?:<[^>]*>\s*)?findChildViewById\(\s*\w+\s*,\s*(R\.id\.\w+|\w+)\s*\)')
    seen = set()
    for m in look.finditer(body):
        if m.group(1):
            cur_ids[m.group(1)] = m.group(2)
            continue
        decl, v, cast, idx = m.group(3), m.group(4), m.group(5), m.group(6)
        rid = idx[5:] if idx.startswith('R.id.') else cur_ids.get(idx)
        if not rid or rid in seen:
            continue
        seen.add(rid)
        t = cast or decl or 'View'
        inc = None
        if v in includes:
            inc = includes[v][0]
            argv = includes[v][1]
        else:
            argv = v
        field = None
        if argv in arg_pos and arg_pos[argv] < len(params):
            ptype, pname = params[arg_pos[argv]]
            field = param_field.get(pname, pname)
            if not inc and ptype.endswith('Binding') and ptype != 'ViewBinding':
                inc = ptype
            elif not inc and ptype not in ('View',):
                t = ptype if t in ('View', 'android.view.View') else t
        if field is None:
            field = v
        bd.children.append((rid, resolve(t, src, classes) or 'android.view.View', inc, field))
    return bd


# ---------------------------------------------------------------- code inference

BRVAH_TYPES = {
    'setText': 'android.widget.TextView', 'setTextColor': 'android.widget.TextView',
    'setTextViewText': 'android.widget.TextView', 'bindText': 'android.widget.TextView',
    'setTypeface': 'android.widget.TextView', 'linkify': 'android.widget.TextView',
    'setImageResource': 'android.widget.ImageView', 'setImageBitmap': 'android.widget.ImageView',
    'setImageDrawable': 'android.widget.ImageView', 'setImageUrl': 'android.widget.ImageView',
    'setCircleImageUrl': 'android.widget.ImageView', 'setImageUrlWithWidth': 'android.widget.ImageView',
    'setImage': 'android.widget.ImageView', 'setPhotoUrl': 'android.widget.ImageView',
    'setAvatarUrl': 'android.widget.ImageView', 'setImageResource2': 'android.widget.ImageView',
    'setImageViewResource': 'android.widget.ImageView', 'setImageViewBitmap': 'android.widget.ImageView',
    'setChecked': 'android.widget.CheckBox', 'setProgress': 'android.widget.ProgressBar',
    'setMax': 'android.widget.ProgressBar', 'setRating': 'android.widget.RatingBar',
    'setButtonText': 'android.widget.Button', 'setAdapter': 'android.widget.ListView',
    'replace': 'android.widget.FrameLayout', 'add': 'android.widget.FrameLayout',
    'setProgressBar': 'android.widget.ProgressBar', 'setChronometer': 'android.widget.Chronometer',
}
VIEW_CALLS = ('setVisible', 'setGone', 'setVisibility2', 'setBackgroundRes', 'setBackgroundColor',
              'addOnClickListener', 'setOnClickListener', 'setOnClickPendingIntent', 'setTag',
              'setEnabled', 'titleBarMarginTop', 'setAlpha', 'setInVisible', 'setVisibility',
              'addOnLongClickListener', 'setOnLongClickListener', 'setOnTouchListener', 'getView',
              'findViewById', 'findView', 'onFindViewById', 'setViewVisibility', 'setInt',
              'setBoolean', 'setFloat', 'setString', 'setNestView', 'setOnCheckedChangeListener')

LOOKUP_RE = re.compile(r'\b(findViewById|getView|findView|onFindViewById|\w+)\s*(?:<\s*([\w.]+)\s*\??\s*>)?\s*\(\s*R\.id\.(\w+)\b')


class Lookup:
    __slots__ = ('src', 'pos', 'id', 'type', 'recv', 'var', 'method', 'parents', 'force', 'chain', 'after', 'content')

    def __init__(self, src, pos, rid, type_, recv, var, method, parents=None, force=None):
        self.src, self.pos, self.id, self.type, self.recv, self.var, self.method = src, pos, rid, type_, recv, var, method
        self.parents, self.force, self.chain, self.after, self.content = parents, force, '', '', None


def receiver_before(b, start):
    """The receiver chain that ends right before position start ('x.y().'): (first identifier, chain start)."""
    j = start
    while j > 0 and b[j - 1] in ' \t\n':
        j -= 1
    if j == 0 or b[j - 1] != '.':
        return None, start
    k = j - 1  # at the dot
    first = None
    while True:
        p = k
        while p > 0 and b[p - 1] in ' \t\n?!':
            p -= 1
        if p > 0 and b[p - 1] == ')':
            depth, q = 0, p - 1
            while q >= 0:
                if b[q] == ')':
                    depth += 1
                elif b[q] == '(':
                    depth -= 1
                    if depth == 0:
                        break
                q -= 1
            p = q
        e = p
        while p > 0 and (b[p - 1].isalnum() or b[p - 1] in '_$'):
            p -= 1
        if p == e:
            break
        first, k = b[p:e], p
        q = p
        while q > 0 and b[q - 1] in ' \t\n':
            q -= 1
        if q > 0 and b[q - 1] == '.' and not (q > 1 and b[q - 2] == '.'):
            k = q - 1
            continue
        break
    return first, k


def decl_type(src, var):
    b = src.blank
    if src.kotlin:
        m = re.search(r'\b(?:val|var)\s+%s\s*:\s*([\w.]+)' % re.escape(var), b)
        if m:
            return m.group(1)
    m = re.search(r'\b([A-Z][\w.]*)(?:<[^;=(){}]*>)?(?:\[\])?\s+(?:\w+\s*,\s*)*%s\s*[;=,)]' % re.escape(var), b)
    if m and m.group(1) not in ('R',):
        return m.group(1)
    if src.kotlin:
        m = re.search(r'\b(?:val|var)\s+%s\s*:\s*([\w.]+)' % re.escape(var), b)
        if m:
            return m.group(1)
    return None


ASSIGN_RE = re.compile(r'(?:\b(?:val|var)\s+(\w+)\s*(?::\s*([\w.]+)\??)?|\b([A-Z][\w.]*)(?:<[^;=(){}]*>)?\s+(\w+)|([\w.]+))\s*=\s*$')


def left_assignment(src, left):
    """(var, declared type) of an assignment that ends left."""
    md = ASSIGN_RE.search(left)
    if not md:
        return None, None
    if md.group(1):
        return md.group(1), md.group(2)
    if md.group(3) and md.group(3) not in ('return',):
        return md.group(4), md.group(3)
    var = (md.group(5) or '').rsplit('.', 1)[-1]
    return (var, decl_type(src, var)) if var and not var[:1].isdigit() else (None, None)


def find_lookups(src):
    b = src.blank
    out = []
    for m in LOOKUP_RE.finditer(b):
        method, gen, rid = m.group(1), m.group(2), m.group(3)
        if rid in KEYWORDS or rid.startswith('word_'):  # (the words written beside views, which code hides with them)
            continue
        if method == 'ViewInject':
            mm = re.match(r'\s*\)\s*(?:@\w+(?:\([^)]*\))?\s*)*(?:(?:private|public|protected|static|final|lateinit|internal)\s+)*(?:var\s+(\w+)\s*:\s*([\w.]+)|([\w.]+)(?:<[^>;]*>)?\s+(\w+)\s*[;=])', b[m.end():m.end() + 200])
            t = mm and (mm.group(2) or mm.group(3))
            out.append(Lookup(src, m.start(), rid, t or 'View', None, mm and (mm.group(1) or mm.group(4)), method))
            continue
        if method not in ('findViewById', 'getView', 'findView', 'onFindViewById') and method not in BRVAH_TYPES and method not in VIEW_CALLS:
            continue
        if method == 'setText' and not re.match(r'\s*,', b[m.end():m.end() + 5]):
            continue  # setText(R.id.x) alone is not a holder call
        recv, chain_start = receiver_before(b, m.start())
        if method in ('replace', 'add') and not re.search(r'(?i)transaction|fragment|\bft\b|\bfm\b|manager', b[max(0, m.start() - 160):m.start()]):
            continue
        t = gen or BRVAH_TYPES.get(method)
        left = b[max(0, chain_start - 200):chain_start]
        var = None
        if method in ('findViewById', 'getView', 'findView', 'onFindViewById'):
            mc = re.search(r'\(\s*([A-Z][\w.]*)(?:<[^>]*>)?\s*\)\s*(?:this\s*\.\s*)?$', left)
            if mc:
                t = t or mc.group(1)
                left = left[:mc.start()]
                mp = re.search(r'=\s*(?:\(\s*)+$', left)  # (x = ((T) v.findViewById(R.id.y)): the cast in parentheses)
                left = left[:mp.start() + 1] if mp else left
            v, dt = left_assignment(src, left)
            if v:
                var = v
                t = t or dt
            elif not t and re.search(r'\binto\s*\(\s*$', left):
                t = 'android.widget.ImageView'
            if not var:
                mv = re.search(r'\b(?:val|var)\s+(\w+)\s*(?::\s*([\w.]+)\??)?\s*by\s+lazy\s*\{\s*$', left)
                if mv:
                    var, t = mv.group(1), t or mv.group(2)
            if not t:
                close = b.find(')', m.end())
                mas = re.match(r'\s*(?:!!)?\s*as\??\s+([\w.]+)', b[close + 1:close + 80])
                if mas:
                    t = mas.group(1)
        chain = b[chain_start:m.start()].strip().rstrip('.?!').strip() if recv else ''
        out.append(Lookup(src, m.start(), rid, t or 'View', recv, var, method))
        out[-1].chain = chain
        if method in ('findViewById', 'getView', 'findView', 'onFindViewById'):
            close = b.find(')', m.end())
            out[-1].after = src.code[close + 1:close + 4000]
    # arrays of ids: new int[]{R.id.a, ...} / intArrayOf(R.id.a, ...)
    arrays = {}
    for m in re.finditer(r'(?:new\s+int\s*\[\s*\]\s*\{|intArrayOf\s*\()([^{}()]*?R\.id\.[^{}()]*)[})]', b):
        ids = re.findall(r'R\.id\.(\w+)', m.group(1))
        st = max(b.rfind(';', 0, m.start()), b.rfind('{', 0, m.start()), b.rfind('}', 0, m.start())) + 1
        stmt = b[st:m.start()]
        ml = re.search(r'R\.layout\.(\w+)', stmt)
        force = ml.group(1) if ml and 'SimpleAdapter' in stmt else None
        v, dt = left_assignment(src, stmt)
        if v:
            arrays[v] = ids
        for rid in ids:
            if rid not in KEYWORDS and not rid.startswith('word_'):
                out.append(Lookup(src, m.start(), rid, 'android.widget.TextView' if force else 'View', None, None, 'array', force=force))
    # views looked up inside another looked-up view: parent.findViewById(R.id.child)
    parent_of = {}
    for lk in out:
        if lk.var and lk.method in ('findViewById', 'getView', 'findView', 'onFindViewById'):
            parent_of.setdefault(lk.var, []).append((lk.pos, [lk.id]))
    for m in re.finditer(r'(\w+)\s*=\s*(?:\(\s*\w+\s*\)\s*)?(?:\w+\s*\.\s*)?findViewById\s*\(\s*(\w+)\s*\[', b):
        if m.group(2) in arrays:
            parent_of.setdefault(m.group(1), []).append((m.start(), arrays[m.group(2)]))
    for lk in out:
        if lk.recv and lk.recv in parent_of and getattr(lk, 'chain', '') == lk.recv:
            cands = [x for x in parent_of[lk.recv] if x[0] < lk.pos] or parent_of[lk.recv]
            if lk.id not in cands[-1][1]:
                lk.parents = cands[-1][1]
    return out


LAYOUT_REF_RE = re.compile(r'R\.layout\.(\w+)|\b(\w+Binding)\s*\.\s*(inflate|bind)\s*\(')


def layout_refs(src, bindings):
    """(pos, layout, rank, var, receiver) for each layout reference in src."""
    b = src.blank
    out = []
    for m in LAYOUT_REF_RE.finditer(b):
        if m.group(1):
            lay = m.group(1)
        else:
            bn = m.group(2)
            if bn == src.top:
                continue
            if bn in bindings:
                lay = bindings[bn].layout
            elif src.imports.get(bn, '').startswith(BINDING_PKG + '.') or src.pkg == BINDING_PKG:
                lay = '?' + bn  # a binding class nobody wrote yet: its layout is not known
            else:
                continue
        st = max(b.rfind(';', 0, m.start()), b.rfind('{', 0, m.start()), b.rfind('}', 0, m.start())) + 1
        if src.kotlin:
            nl = b.rfind('\n', 0, m.start())
            while nl > st and re.match(r'\s*[.?:,)]', b[nl + 1:nl + 40]) is not None:
                nl = b.rfind('\n', 0, nl)
            st = max(st, nl + 1)
        stmt = b[st:m.start()]
        after = b[m.end():m.end() + 60]
        rank = 1
        var = None
        recv = None
        mv = re.search(r'(?:\b(?:val|var)\s+(\w+)(?:\s*:\s*[\w.?]+)?|([\w.]+))\s*=[^=]*$', stmt)
        if mv:
            var = (mv.group(1) or mv.group(2)).rsplit('.', 1)[-1]
        msc = re.search(r'(?:([\w.()]+)\s*\.\s*)?setContentView\s*\(\s*$', stmt)
        if msc:
            r = msc.group(1)
            if not r or r in ('this', 'getWindow()', 'window', 'super', 'activity', 'getActivity()', 'requireActivity()', 'mActivity'):
                rank = 3
            else:
                recv = re.match(r'\w+', r).group(0)
                var = var or recv
        elif re.search(r'@ContentView\s*\(\s*$', stmt) or re.search(r'\breturn\s*$', stmt) or \
                re.search(r'\b(?:super|this)\s*\(\s*$', stmt) or \
                re.search(r'(?i)\b(?:fun|val|var)\s+\w*layout\w*(?:\(\))?\s*(?::\s*Int)?\s*=\s*$', stmt) or \
                re.search(r'(?i)\w*layout\w*\s*=\s*$', stmt):
            rank = 2
        elif re.search(r'inflate\s*\(\s*(?:\w+\s*,\s*)?$', stmt) and re.match(r'\s*,\s*(?:container|this|parent\s*,\s*false|viewGroup|group)\b', after):
            rank = 2
        elif m.group(2) and re.match(r'\s*(?:getLayoutInflater\(\)|layoutInflater|inflater|LayoutInflater\.from\(\s*(?:this|context|requireContext\(\)|getContext\(\)|mContext)\s*\))', b[m.end():m.end() + 60]):
            rank = 2
        if src.kotlin and rank == 1 and re.search(r'[:,]\s*[\w.]+\s*(?:<[^{}]*>)?\s*\(\s*$', stmt) and re.search(r'\b(?:class|object)\b', stmt):
            rank = 2  # Kotlin supertype call in a class header
        # (a list's header or footer that the code adds, addHeaderView(headerBinding.root): a row, not a screen)
        header = var and re.search(r'\b(?:add|set)(?:Header|Footer)View\s*\(\s*(?:get|require)?%s\b' % var, b, re.I)
        screen = not header and (rank == 3 or bool(re.search(r'@ContentView\s*\(\s*$', stmt)) or \
            bool(re.match(r'\s*,\s*container\b', after)) or \
            bool(m.group(2) and re.match(r'\s*(?:getLayoutInflater\(\)|layoutInflater|inflater\s*,\s*container)', b[m.end():m.end() + 60])
                 and not inflated_into_parent(b[m.end():m.end() + 80])) or \
            bool(rank == 2 and re.search(r'\breturn\s*$|layout\w*\s*=\s*$', stmt, re.I) and re.search(r'(Activity|Fragment)\b', src.blank[:src.blank.find('{') + 1])))
        out.append((m.start(), lay, rank, var, recv, screen))
    return out


def inflated_into_parent(args):
    """Whether a binding's inflate(inflater, parent, false) makes a row, a list header or a dialog, tab or bar item
    that its parent holds (any parent but a fragment's container, null included): its root wraps its content."""
    return bool(re.match(r'\s*[\w.]+(?:\(\))?\s*,\s*(?!container\b)[\w.]+\s*,\s*(?:false|true)\s*\)', args))


def match_brace(b, i):
    """Position of the brace closing the one at i."""
    depth = 0
    for k in range(i, len(b)):
        if b[k] == '{':
            depth += 1
        elif b[k] == '}':
            depth -= 1
            if depth == 0:
                return k
    return len(b)


def balanced(t, i):
    """The text inside the bracket at t[i] ('(' or '{') up to the one closing it, string literals skipped."""
    close = {'(': ')', '{': '}'}.get(t[i:i + 1])
    if not close:
        return ''
    depth, k = 0, i
    while k < len(t):
        c = t[k]
        if c in '"\'':
            k += 1
            while k < len(t) and t[k] != c and t[k] != '\n':
                k += 2 if t[k] == '\\' else 1
        elif c == t[i]:
            depth += 1
        elif c == close:
            depth -= 1
            if depth == 0:
                return t[i + 1:k]
        k += 1
    return t[i + 1:]


def branch_after(b, e):
    """The code that a click branch found at e runs: after `case R.id.x:` to its break, after `== R.id.x)` or
    `R.id.x ->` its block or statement."""
    rest = b[e:e + 4000]
    m = re.match(r'\s*(?:,\s*R\.id\.\w+\s*)*(?::|->)', rest)
    if m and rest[m.end() - 1] == ':':  # switch case: to its break, the next case or the switch's end (past the cases it falls through)
        body, depth = rest[m.end() + re.match(r'(?:\s*case\s+[\w.]+\s*:)*', rest[m.end():]).end():], 0
        for t in re.finditer(r'[{}]|\b(?:break|case|default)\b', body):
            depth += {'{': 1, '}': -1}.get(t.group(0), 0)
            if depth < 0 or depth == 0 and t.group(0) in ('break', 'case', 'default'):
                return body[:t.start()]
        return body
    k = m.end() if m else 0
    depth = 0
    while not m and k < len(rest):  # the end of the condition that compares the id
        depth += {'(': 1, ')': -1}.get(rest[k], 0)
        k += 1
        if depth < 0:
            break
    j = len(rest[k:]) - len(rest[k:].lstrip())
    if rest[k + j:k + j + 1] == '{':
        return balanced(rest, k + j)
    c = m and re.match(r'if\s*\(', rest[k + j:])  # (a Kotlin branch `-> if (...) {...}`: the if with its block)
    if c:
        e = k + j + c.end() - 1
        e += len(balanced(rest, e)) + 2
        b0 = e + len(rest[e:]) - len(rest[e:].lstrip())
        if rest[b0:b0 + 1] == '{':
            return rest[k + j:b0 + len(balanced(rest, b0)) + 2]
    return re.split(r'[;\n]', rest[k:].lstrip(), 1)[0]


def item_type_regions(src):
    """Multi-type adapters (addItemType(T, R.layout.x) + switch/when on the item type): [(start, end,
    layouts)] for each case block, and for the methods that a case block calls."""
    b = src.blank
    types = collections.defaultdict(set)
    for m in re.finditer(r'addItemType\s*\(\s*([\w.]+)\s*,\s*R\.layout\.(\w+)', b):
        types[m.group(1).rsplit('.', 1)[-1]].add(m.group(2))
    if not types:
        return []
    regions = []
    for m in re.finditer(r'\b(?:switch|when)\s*\(([^{};]*(?:ItemViewType|itemViewType|viewType|getItemType|itemType)[^{};]*)\)\s*\{', b):
        start = m.end() - 1
        end = match_brace(b, start)
        body = b[start + 1:end]
        labels = [lm for lm in re.finditer(r'(?:\bcase\s+([\w.]+)\s*:|^\s*([\w.]+(?:\s*,\s*[\w.]+)*)\s*->)', body, re.M)
                  if body.count('{', 0, lm.start()) == body.count('}', 0, lm.start())]  # (not a nested when's own)
        pending = set()
        for i, lm in enumerate(labels):
            names = [x.strip().rsplit('.', 1)[-1] for x in (lm.group(1) or lm.group(2)).split(',')]
            lays = set().union(*[types.get(n, set()) for n in names])
            seg_end = labels[i + 1].start() if i + 1 < len(labels) else len(body)
            seg = body[lm.end():seg_end]
            pending |= lays
            if not seg.strip():
                continue  # case 1: case 2: falls through
            if pending:
                regions.append((start + 1 + lm.end(), start + 1 + seg_end, set(pending)))
            pending = set()
    # methods called from a case block get that block's layouts
    methods = {}
    for m in re.finditer(r'(?:\bfun\s+|(?:private|public|protected|static|final|\s)+[\w<>\[\],.? ]+\s+)(\w+)\s*\([^)]*\)\s*(?::\s*[\w<>?]+\s*)?(?:throws\s+[\w., ]+)?\{', b):
        if m.group(1) in ('if', 'for', 'while', 'switch', 'catch', 'when', 'synchronized'):
            continue
        methods.setdefault(m.group(1), (m.end() - 1, match_brace(b, m.end() - 1)))
    extra = collections.defaultdict(set)
    for st, en, lays in regions:
        for cm in re.finditer(r'\b(\w+)\s*\(', b[st:en]):
            if cm.group(1) in methods:
                extra[cm.group(1)] |= lays
    for name, lays in extra.items():
        st, en = methods[name]
        regions.append((st, en, lays))
    return regions


def else_between(text):
    """Whether text leads from one branch of an if/else into the next ('} else {' at its outer level)."""
    depth, seen = 0, False
    for m in re.finditer(r'[{}]|\belse\b', text):
        depth += {'{': 1, '}': -1}.get(m.group(0), 0)
        seen |= m.group(0) == 'else' and depth == -1
        if depth < -1:
            return False
    return seen and depth == 0


def assign_lookups(sources, bindings, classes):
    """layout -> list of Lookup; plus the unassigned ones."""
    per_layout = collections.defaultdict(list)
    unassigned = []
    refs_by_src = {s.path: layout_refs(s, bindings) for s in sources}
    # class name -> layouts from constructions elsewhere (new W(inflate(R.layout.x)) / new W(R.layout.x))
    named = collections.defaultdict(set)
    for s in sources:
        for sc in s.scopes:
            if sc.name:
                named[sc.name].add(s.path)
    ctor_layouts = collections.defaultdict(set)
    for s in sources:
        b = s.blank
        refs = refs_by_src[s.path]
        var_refs = [(r[0], r[1], r[3]) for r in refs if r[3]]
        for m in re.finditer(r'(?:\bnew\s+|(?<![\w.]))([A-Z]\w*)\s*(?:<[^;()]*>)?\s*\(', b):
            w = m.group(1)
            if w not in named:
                continue
            depth, k = 1, m.end()
            while k < len(b) and depth:
                depth += {'(': 1, ')': -1}.get(b[k], 0)
                k += 1
            inner = b[m.end():k]
            found = [x.group(1) for x in re.finditer(r'R\.layout\.(\w+)', inner)]
            if not found:
                for a in split_args(inner[:-1])[:2]:
                    ma = re.match(r'^(\w+)(?:\s*\.\s*(?:getRoot\(\)|root))?$', a)
                    if ma:
                        a = ma.group(1)
                        prev = [(p, lay) for p, lay, v in var_refs if v == a and p < m.start()]
                        if prev:
                            found.append(prev[-1][1])
            paths = named[w]
            if len(paths) > 1:  # classes of one name in several files: the one that this file means
                fq = resolve(w, s, classes)
                paths = {classes.src_super[fq][0].path} if fq in classes.src_super else paths
            for lay in found:
                for path in paths:
                    ctor_layouts[(w, path)].add(lay)
    # a base class that looks views up in a layout its subclasses pass in gets their layouts
    supers = {}
    for s in sources:
        for sc in s.scopes:
            if not sc.name:
                continue
            hdr = s.blank[sc.hdr:sc.body]
            m = re.search(r'\bextends\s+([\w.]+)', hdr) if not s.kotlin else \
                re.search(r'\)?\s*:\s*([\w.]+)\s*(?:<[^{]*?>)?\s*\(', hdr[hdr.find(sc.name) + len(sc.name):])
            if m:
                fq = resolve(m.group(1), s, classes)
                if fq in classes.project:
                    supers[sc.name] = re.split(r'[.$]', fq)[-1]
    for _ in range(3):
        for (w, path), lays in list(ctor_layouts.items()):
            sup = supers.get(w)
            if sup and len(named.get(sup, ())) == 1:
                ctor_layouts[(sup, next(iter(named[sup])))] |= lays
    class_layouts = collections.defaultdict(list)
    owns = {}
    for s in sources:
        refs = refs_by_src[s.path]
        own = collections.defaultdict(list)
        for r in refs:
            sc = own_scope(s, r[0])
            own[id(sc) if sc else None].append(r)
        owns[s.path] = own
        for sc in s.scopes:
            rs = [r for r in own.get(id(sc), []) if not r[4]]
            if sc.name and rs:
                top = max(r[2] for r in rs)
                class_layouts[sc.name].append((s.path, {r[1] for r in rs if r[2] == top}))
    for (w, path), lays in ctor_layouts.items():
        class_layouts[w].append((path, set(lays)))

    def layouts_of(w, s):
        w = w.rsplit('.', 1)[-1]
        if w in bindings:
            return {bindings[w].layout}
        c = class_layouts.get(w, [])
        here = [l for p, l in c if p == s.path]
        if here:
            return set().union(*here)
        if len(named.get(w, ())) == 1 and c:
            return set().union(*[l for p, l in c])
        return None

    regions_of = {}
    src_of = {s.path: s for s in sources}

    def bound_branch(w, lk):
        """The layouts that class w inflates in the branches (a switch's case, an if's block) where it hands itself
        to an object of the lookup's class (a fragment that binds a presenter by its page type: presenter.bind(this));
        None where w has no such branch."""
        cls = next((sc.name for sc in scope_chain(lk.src, lk.pos) if sc.name), None)
        paths = named.get(w.rsplit('.', 1)[-1], ())
        if not cls or len(paths) != 1:
            return None
        o = src_of[next(iter(paths))]
        b, out = o.blank, set()
        for m in re.finditer(r'(?<![\w.])(\w+)\s*\.\s*\w+\s*\(\s*this\s*\)', b):
            if (decl_type(o, m.group(1)) or '').rsplit('.', 1)[-1] != cls:
                continue
            q = enclosing_brace(b, m.start())
            if q < 0:
                return None
            st, en = q + 1, match_brace(b, q)
            labels = [q + 1 + c.start() for c in re.finditer(r'\b(?:case\s+[\w.]+\s*:|default\s*:)', b[q + 1:en])]
            labels = [p for p in labels if b.count('{', q + 1, p) == b.count('}', q + 1, p)]
            if not labels and not if_branch(b, m.start()):
                return None
            st = max([p for p in labels if p < m.start()] or [st])
            en = min([p for p in labels if p > m.start()] or [en])
            lays = {r[1] for r in refs_by_src[o.path] if st <= r[0] < en}
            if not lays:
                return None
            out |= lays
        return out or None

    def targets_of(lk):
        """The layouts of a lookup from where it stands: the item types of a multi-type adapter, the layout
        its receiver was inflated from or its receiver's class uses, else its class's own layout."""
        s, refs, own = lk.src, refs_by_src[lk.src.path], owns[lk.src.path]
        if s.path not in regions_of:
            regions_of[s.path] = item_type_regions(s)
        targets = None
        inside = [r for r in regions_of[s.path] if r[0] <= lk.pos < r[1]]
        if inside and not (lk.recv and any(r[3] == lk.recv for r in refs)):
            return set().union(*[r[2] for r in inside])
        if lk.recv:
            recv = lk.recv
            if not any(r[3] == recv for r in refs):  # (a dialog whose content is a view inflated from a layout)
                mv = re.search(r'(?<![\w.])%s\s*\.\s*setContentView\s*\(\s*(\w+)\s*\)' % re.escape(recv), s.blank)
                recv = lk.content = mv.group(1) if mv else None
            recv = recv or lk.recv
            cand = [r for r in refs if r[3] == recv and r[0] < lk.pos] or [r for r in refs if r[3] == recv]
            lk.content = lk.content if cand else None
            if cand:
                k = len(cand) - 1  # a receiver inflated in the branches of an if/else holds either layout
                while k and else_between(s.blank[cand[k - 1][0]:cand[k][0]]):
                    k -= 1
                targets = {r[1] for r in cand[k:]}
            elif lk.recv not in ('this', 'super'):
                t = decl_type(s, lk.recv)
                if t and t[:1].isupper() and not t.endswith(('Holder', 'View', 'Layout')):
                    targets = layouts_of(t, s)
                    targets = targets and bound_branch(t, lk) or targets
                else:  # (a field that holds another class's inflated view: rootView = f.rootView)
                    mf = re.search(r'(?<![\w.])(?:this\s*\.\s*)?%s\s*=\s*(\w+)\s*\.\s*(\w+)\s*;' % re.escape(lk.recv), s.blank)
                    t = mf and decl_type(s, mf.group(1))
                    paths = named.get(t.rsplit('.', 1)[-1], ()) if t else ()
                    if len(paths) == 1:
                        targets = {r[1] for r in refs_by_src[next(iter(paths))] if r[3] == mf.group(2)} or None
                        targets = targets and bound_branch(t, lk) or targets
        holder = False
        if lk.recv and lk.method not in ('findViewById',):
            t = decl_type(s, lk.recv) or ''
            holder = t.endswith('Holder') or lk.recv in ('holder', 'helper', 'viewHolder', 'baseViewHolder', 'vh', 'mHolder')
        if not targets:
            chain = scope_chain(s, lk.pos)
            for sc in chain + [None]:
                rs = own.get(id(sc) if sc else None, [])
                if sc is not None and (sc.name, s.path) in ctor_layouts:
                    rs = rs + [(sc.hdr, lay, 2, None, None, False) for lay in ctor_layouts[(sc.name, s.path)]]
                rs = [r for r in rs if not r[4]]
                if holder and [r for r in rs if r[2] < 3]:
                    rs = [r for r in rs if r[2] < 3]
                if rs:
                    top = max(r[2] for r in rs)
                    targets = {r[1] for r in rs if r[2] == top}
                    break
        return targets

    for s in sources:
        lookups = find_lookups(s)
        for lk in lookups:
            if lk.force:
                per_layout[lk.force].append(lk)
                continue
            targets = targets_of(lk)
            if targets:
                for t in targets:
                    per_layout[t].append(lk)
            else:
                unassigned.append(lk)
    # a lookup through a provider interface (provider.findView(R.id.x), where screens implement the
    # provider's type) goes to the layouts of the implementing classes; one through a parameter of its
    # method (bind(holder) { holder.getView(R.id.x) }) to those of what the callers hand in; one in a
    # method of a project base class to the layouts of the subclasses that call that method
    headers = [(s, sc, s.blank[sc.hdr:sc.body]) for s in sources for sc in s.scopes if sc.name]

    def headers_of(s, sc):
        return s.blank[sc.hdr:sc.body]
    below = collections.defaultdict(list)
    for s, sc, h in headers:
        if sc.name in supers:
            below[supers[sc.name]].append((s, sc))

    def descendants(name, seen):
        out = []
        for s, sc in below.get(name, ()):
            if sc.name not in seen:
                seen.add(sc.name)
                out += [(s, sc)] + descendants(sc.name, seen)
        return out
    left = []
    for lk in unassigned:
        targets = set()
        if lk.recv and lk.recv not in ('this', 'super'):
            fq = resolve(decl_type(lk.src, lk.recv), lk.src, classes)
            if fq in classes.src_super and re.search(r'\binterface\b', headers_of(*classes.src_super[fq])):
                t = fq.rsplit('.', 1)[-1].rsplit('$', 1)[-1]
                name = lk.src.top + '.' + t if '$' in fq and fq.rsplit('.', 1)[-1].startswith(lk.src.top + '$') else t
                pat = re.compile(r'(?:\bimplements\b|:)[^{]*?(?<![\w.])%s\b' % re.escape(name))
                for s, sc, h in headers:
                    if pat.search(re.sub(r'<[^<>{}]*>', '', h)):
                        targets |= layouts_of(sc.name, s) or set()
            cls = next((sc for sc in scope_chain(lk.src, lk.pos) if sc.name), None)
            meth, params = enclosing_method(lk.src, lk.pos, cls) if cls and not targets else (None, [])
            if lk.recv in params:
                k = params.index(lk.recv)
                call = re.compile(r'(?<![\w$])%s\s*\(' % re.escape(meth))
                for s in sources:
                    for c in call.finditer(s.blank):
                        depth, e = 1, c.end()
                        while e < len(s.blank) and depth:
                            depth += {'(': 1, ')': -1}.get(s.blank[e], 0)
                            e += 1
                        args = split_args(s.blank[c.end():e - 1])
                        mv = re.search(r'(\w+)\s*$', args[k]) if k < len(args) else None
                        definition = s.blank[e:e + 40].lstrip().startswith(('{', 'throws')) or \
                            re.search(r'\bfun\s+(?:[\w.]+\.)?$', s.blank[max(0, c.start() - 40):c.start()])
                        recv, _ = receiver_before(s.blank, c.start())
                        if recv and recv not in ('this', 'super'):
                            ours = recv == cls.name or (decl_type(s, recv) or '').rsplit('.', 1)[-1] == cls.name
                        else:
                            ours = s is lk.src
                        if mv and ours and not definition:
                            targets |= targets_of(Lookup(s, c.start(), lk.id, lk.type, mv.group(1), None, lk.method)) or set()
        else:
            cls = next((sc for sc in scope_chain(lk.src, lk.pos) if sc.name), None)
            meth = enclosing_method(lk.src, lk.pos, cls)[0] if cls else None
            if meth:
                call = re.compile(r'(?<![\w.])(?:this\s*\.\s*|super\s*\.\s*)?%s\s*\(' % re.escape(meth))
                for s, sc in descendants(cls.name, {cls.name}):
                    if call.search(s.blank[sc.body:sc.end]):
                        targets |= layouts_of(sc.name, s) or set()
        for t in targets:
            per_layout[t].append(lk)
        if not targets:
            left.append(lk)
    return per_layout, left, refs_by_src


METHOD_RE = re.compile(r'(?:\bfun\s+(?:<[^>{}]*>\s*)?(?:[\w.]+\.)?|(?<!\bnew)(?<=[\w>\]])\s+)(\w+)\s*\(([^(){};]*(?:\([^(){};]*\)[^(){};]*)*)\)'
                       r'\s*(?::\s*[\w<>?.,\s]+?\s*)?(?:throws\s+[\w.,\s]+?)?\{')


def enclosing_method(src, pos, scope):
    """(name, parameter names) of the method of scope (a class) whose body holds pos."""
    b = src.blank
    for m in METHOD_RE.finditer(b, scope.body + 1, scope.end):
        if m.group(1) in ('if', 'for', 'while', 'switch', 'catch', 'when', 'synchronized'):
            continue
        st = m.end() - 1
        if st > pos:
            break
        if own_scope(src, st) is not scope:
            continue
        if pos <= match_brace(b, st):
            return m.group(1), [re.findall(r'\w+', re.sub(r'\s*:.*', '', a))[-1] for a in split_args(m.group(2))
                                if re.findall(r'\w+', re.sub(r'\s*:.*', '', a))]
    return None, []


UI_BEAN = APP_PKG + '.bean.global.UIBean'
UI_CALL_RE = re.compile(r'(?<![\w$])(\w+)\s*\(\s*((?:UI\s*\.\s*)?\w+(?:\s*,\s*(?:UI\s*\.\s*)?\w+)*)\s*[,)]')
UI_PREFIX_TYPES = (('img', 'android.widget.ImageView'), ('txt', 'android.widget.TextView'), ('lay', 'android.widget.LinearLayout'))


def uibean_lookups(sources, refs_by_src):
    """Views that UIBean users look up by number (uiBean.txt(101), get(UI.lay1), showUI(201, 202)): the
    number stands for the view id named after the constant that the app's name map (the classes that
    ApplicationController collects) gives it. [(layout, Lookup)]: in the layout of the screen that
    made the UIBean (new UIBean(activity) / new UIBean(rootView, activity)) or that made the subclass."""
    names, methods = {}, {}
    for s in sources:
        for m in re.finditer(r'collectConstantsRecursive\(\s*([\w.]+)\.class', s.blank):
            fq = resolve(m.group(1), s, CLASSES)
            if fq in CLASSES.src_super and not fq.endswith('.R.id'):
                cs, sc = CLASSES.src_super[fq]
                for c in re.finditer(r'\bint\s+(\w+)\s*=\s*(\d+)\s*;', cs.blank[sc.body:sc.end]):
                    names.setdefault(int(c.group(2)), c.group(1))
    if UI_BEAN in CLASSES.src_super:
        cs, sc = CLASSES.src_super[UI_BEAN]
        b = cs.blank
        for m in re.finditer(r'public\s+\w+\s+(\w+)\s*\(\s*int\s+\w+\s*\)\s*\{', b[:sc.end]):
            body = b[m.end():match_brace(b, m.end() - 1)]
            t = re.search(r'\binstanceof\s+([\w.]+)', body)
            if t:
                methods[m.group(1)] = resolve(t.group(1), cs, CLASSES)
        methods.update({'get': None, 'onClickView': None, 'showUI': None, 'hideUI': None})
    if not names or not methods:
        return []
    ui_classes = {fq.rsplit('.', 1)[-1] for fq in CLASSES.project if CLASSES.is_sub(fq, UI_BEAN)}

    def class_layouts(s, pos):
        refs = [r for r in refs_by_src.get(s.path, []) if not r[4]]
        for sc in scope_chain(s, pos):
            rs = [r for r in refs if own_scope(s, r[0]) is sc]
            if rs:
                top = max(r[2] for r in rs)
                return {r[1] for r in rs if r[2] == top}
        return set()

    def made(s, m):
        """Layouts of one construction new W(args) at match m."""
        b, depth, k = s.blank, 1, m.end()
        while k < len(b) and depth:
            depth += {'(': 1, ')': -1}.get(b[k], 0)
            k += 1
        for a in split_args(b[m.end():k - 1])[:1]:
            v = re.sub(r'\s*\.\s*(?:getRoot\(\)|root)$', '', a.strip())
            prev = [r[1] for r in refs_by_src.get(s.path, []) if r[3] == v and r[0] < m.start()]
            if prev:
                return {prev[-1]}
        return class_layouts(s, m.start())
    news = collections.defaultdict(list)  # class simple name -> [(src, match)]
    for s in sources:
        for m in re.finditer(r'\bnew\s+(\w+)\s*\(|(?<![\w.])(\w+)\s*\((?=[^)]*\))', s.blank):
            w = m.group(1) or (m.group(2) if s.kotlin else None)
            if w in ui_classes:
                news[w].append((s, m))
    out = []
    for s in sources:
        b = s.blank
        own_ui = None
        for m in UI_CALL_RE.finditer(b):
            meth = m.group(1)
            if meth not in methods:
                continue
            recv, chain_start = receiver_before(b, m.start())
            if recv in ('this', 'super'):
                recv = None
            if recv:
                t = resolve(decl_type(s, recv), s, CLASSES)
                if not t or not CLASSES.is_sub(t, UI_BEAN):
                    continue
                lays = set()
                for ns, nm in news.get(t.rsplit('.', 1)[-1], ()):
                    if ns is s and re.search(r'\b%s\s*=\s*$' % re.escape(recv), b[max(0, nm.start() - 80):nm.start()]):
                        lays |= made(ns, nm)
            else:
                cls = next((sc for sc in scope_chain(s, m.start()) if sc.name in ui_classes), None)
                if not cls:
                    continue
                lays = set()
                for ns, nm in news.get(cls.name, ()):
                    lays |= made(ns, nm)
            nums = []
            for a in re.split(r'\s*,\s*', m.group(2)):
                a = re.sub(r'^UI\s*\.\s*', '', a)
                n = int(a) if a.isdigit() else next((k for k, v in names.items() if v == a), None)
                if n in names:
                    nums.append(n)
                if meth not in ('showUI', 'hideUI'):
                    break
            left = b[max(0, chain_start - 200):chain_start]
            mc = re.search(r'\(\s*([A-Z][\w.]*)\s*\)\s*$', left)
            var, dt = left_assignment(s, left[:mc.start()] if mc else left)
            for n in nums:
                rid = names[n]
                t = methods.get(meth) or (mc and mc.group(1)) or next((ty for p, ty in UI_PREFIX_TYPES if rid.startswith(p)), 'View')
                lk = Lookup(s, m.start(), rid, t, None, var, meth)
                lk.after = s.code[m.end() - 1:m.end() + 4000] if len(nums) == 1 else ''
                if meth == 'onClickView':
                    lk.after = '.setOnClickListener(' + lk.after
                for lay in lays:
                    out.append((lay, lk))
    return out


SHOW_RE = r'(?:setVisibility\s*\(\s*(?:View\s*\.\s*)?VISIBLE\s*\)|visibility\s*=\s*(?:View\s*\.\s*)?VISIBLE\b|' \
    r'(?:setVisible|visible)\s*\(\s*\)|isVisible\s*=\s*true\b|isGone\s*=\s*false\b)'
CLICK_RE = r'(?:setOnClickListener|setOnLongClickListener|onClick)\s*[({]'
SAID_RE = r'(?:setText\s*\(\s*|text\s*=\s*)"([^"\\\x00-\x7f]{1,8})"\s*[);\n]'  # a short word of the app's language
PARAMS_RE = r'(?:layoutParams\s*(?:as\??|=)\s*([\w.]+)\.LayoutParams\b|setLayoutParams\s*\(\s*new\s+([\w.]+)\.LayoutParams\b)'
ROOT_PARAMS = ('RecyclerView', 'AbsListView', 'GridLayoutManager', 'StaggeredGridLayoutManager', 'GridView', 'ListView')


def view_facts(src):
    """What the code does to the views it holds, by the name it holds them under (the last name before
    the call, and whether a dotted chain led to it): {(name, dotted): {'shown', 'clicked', 'root',
    ('parent', class)}}. 'shown': made visible later; 'root': its layout params are cast to a list's
    (it is the root of an item); ('parent', X): they are cast to or set as X.LayoutParams. A method
    parameter hands its facts on to the arguments of the calls of that method in the file."""
    b = src.blank
    facts = collections.defaultdict(set)

    def params_fact(cls):
        base = cls.rsplit('.', 1)[-1]
        if base in ROOT_PARAMS:
            return 'root'
        fq = resolve(cls, src, CLASSES)
        if fq and fq not in ('android.view.ViewGroup', 'android.view.WindowManager') and is_a(fq, 'android.view.ViewGroup'):
            return ('parent', fq)
        return None

    found = []
    for what, pat in (('shown', SHOW_RE), ('clicked', CLICK_RE), ('params', PARAMS_RE)):
        for m in re.finditer(r'(?<![\w$])(\w+)\s*(?:!!|\?)?\s*\.\s*' + pat, b):
            fact = params_fact(m.group(2) or m.group(3)) if what == 'params' else what
            if fact:
                found.append((m.group(1), m.start(), fact))
            if what == 'clicked':
                found.append((m.group(1), m.start(), click_does(src, balanced(b, m.end() - 1), m.end() - 1)))
    for m in re.finditer(r'(?<![\w$])(\w+)\s*(?:!!|\?)?\s*\.\s*' + SAID_RE, src.code):
        found.append((m.group(1), m.start(), ('said', m.group(2))))
    for m in re.finditer(r'(?<![\w$])(\w+)\s*(?:!!|\?)?\s*\.\s*text\s*=\s*if\s*\([^()\n]*\)\s*"((?:[^"\\\x00-\x7f]|&){1,8})"\s*else\s*"((?:[^"\\\x00-\x7f]|&){1,8})"', src.code):
        found += [(m.group(1), m.start(), ('said', m.group(k))) for k in (2, 3)]  # (Kotlin: text = if (c) "X" else "Y", both; 体验&开通 too)
    for m in re.finditer(r'(?<![\w$])(\w+)\s*(?:!!|\?)?\s*\.\s*(?:setText\s*\(\s*|text\s*=\s*)(?:getString\s*\(\s*)?R\.string\.(\w+)\b', src.code):
        if m.group(2) in STRING_WORDS:  # (a string resource that the code sets: its word)
            found.append((m.group(1), m.start(), ('said', STRING_WORDS[m.group(2)])))
    for m in re.finditer(r'(?<![\w$.])(\w+)\s*\([^()]*\)\s*\.\s*' + SAID_RE, src.code):  # getX(a).setText(..): the view getX returns
        r = re.search(r'\b%s\s*\([^()]*\)\s*\{\s*return\s+(?:\w+\s*\.\s*)?(\w+)\s*;' % m.group(1), b)
        if r:
            found.append((r.group(1), m.start(), ('said', m.group(2))))
    for m in re.finditer(r'\(\s*([\w.]+)\.LayoutParams\s*\)\s*(?:this\s*\.\s*)?(\w+)\s*\.\s*getLayoutParams\s*\(', b):
        fact = params_fact(m.group(1))
        if fact:
            found.append((m.group(2), m.start(2), fact))
    for m in re.finditer(r'(?:\b([\w.]+)\.LayoutParams\s+|\b(?:val|var)\s+)(\w+)\s*=\s*(?:new\s+)?([\w.]+)\.LayoutParams\s*\(', b):
        fact = params_fact(m.group(3))
        if fact:
            depth, e = 0, m.end()  # the rest of the block that declares it
            while e < len(b) and depth >= 0:
                depth += {'{': 1, '}': -1}.get(b[e], 0)
                e += 1
            for u in re.finditer(r'(?<![\w$])(\w+)\s*\.\s*(?:setLayoutParams\s*\(\s*|layoutParams\s*=\s*)%s\b' % m.group(2), b[m.end():e]):
                found.append((u.group(1), m.end() + u.start(), fact))
    runs = set()
    for key in starts_shown(src, [(n, p > 0 and b[:p].rstrip().endswith('.'), p) for n, p, f in found if f == 'shown'], runs):
        facts[key].add('starts shown')
    for key in runs:
        facts[key].add('shown at start')
    methods = None
    for name, pos, fact in found:
        dotted = pos > 0 and b[:pos].rstrip().endswith('.')
        facts[(name, dotted)].add(fact)
        if dotted or not (isinstance(fact, tuple) and fact[0] == 'parent' or fact == 'root'):
            continue
        if methods is None:
            methods = [(mm, match_brace(b, mm.end() - 1)) for mm in METHOD_RE.finditer(b)
                       if mm.group(1) not in ('if', 'for', 'while', 'switch', 'catch', 'when')]
        hdr = k = None
        for mm, end in methods:
            params = [re.findall(r'\w+', re.sub(r'\s*:.*', '', p))[-1] for p in split_args(mm.group(2))
                      if re.findall(r'\w+', re.sub(r'\s*:.*', '', p))]
            if mm.end() <= pos <= end and name in params:
                hdr, k = mm, params.index(name)
        if hdr is None:
            continue
        for c in re.finditer(r'(?<![\w$.])%s\s*\(' % hdr.group(1), b):
            if c.start() == hdr.start(1):
                continue
            depth, e = 1, c.end()
            while e < len(b) and depth:
                depth += {'(': 1, ')': -1}.get(b[e], 0)
                e += 1
            args = split_args(b[c.end():e - 1])
            if k < len(args):
                mv = re.search(r'(\w+)\s*$', args[k])
                if mv:
                    facts[(mv.group(1), '.' in args[k])].add(fact)
    return facts


HIDE_RE = r'(?:setVisibility\s*\(\s*(?:View\s*\.\s*)?(?:GONE|INVISIBLE)\s*\)|visibility\s*=\s*(?:View\s*\.\s*)?(?:GONE|INVISIBLE)\b|' \
    r'(?:setGone|gone|setInvisible|invisible)\s*\(\s*\)|isVisible\s*=\s*false\b|isGone\s*=\s*true\b|isInvisible\s*=\s*true\b)'
START_FLAGS = {}  # boolean field -> the value it starts with, where all the app's sources give it one (main fills it)
START_METHODS = ('onCreate', 'onCreateView', 'onViewCreated', 'onActivityCreated', 'onStart', 'onResume')
FLOW_RE = r'(?<![\w$])(?:if|for|while|catch|switch|when)\s*$'


def start_flags(sources):
    """Boolean fields (and locals) that start true or false, by name: {name: 'true'|'false'}, one value in all sources."""
    out = {}
    for s in sources:
        for m in re.finditer(r'(?:\b(?:var|val)\s+(\w+)\s*(?::\s*Boolean\s*)?|\bboolean\s+(\w+)\s*)=\s*(true|false)\b', s.blank):
            name = m.group(1) or m.group(2)
            out[name] = m.group(3) if out.get(name, m.group(3)) == m.group(3) else ''
    return {k: v for k, v in out.items() if v}


def holds_at_start(cond):
    """Whether an if's condition holds when its screen starts: a boolean field's starting value, or the orientation
    (a phone's screen starts in portrait); None where that is not known."""
    c = re.sub(r'\s+', '', cond)
    m = re.fullmatch(r'[\w.()]+(==|!=)(?:[\w.]+\.)?ORIENTATION_(PORTRAIT|LANDSCAPE)', c)
    if m:
        return (m.group(1) == '==') == (m.group(2) == 'PORTRAIT')
    m = re.fullmatch(r'(!?)(?:\w+(?:!!|\?)?\.)*(\w+)', c)
    if m and m.group(2) in START_FLAGS:
        return (START_FLAGS[m.group(2)] == 'true') != bool(m.group(1))
    return None


def open_paren(b, close):
    """Position of the '(' that the ')' at close closes."""
    depth = 0
    for k in range(close, -1, -1):
        depth += {')': 1, '(': -1}.get(b[k], 0)
        if depth == 0:
            return k
    return -1


def enclosing_brace(b, pos):
    """Position of the innermost '{' that is still open at pos (-1 if none)."""
    depth = 0
    for q in range(pos - 1, -1, -1):
        if b[q] == '}':
            depth += 1
        elif b[q] == '{':
            if depth == 0:
                return q
            depth -= 1
    return -1


def if_branch(b, pos):
    """(condition, whether pos is in the then-block, the other block) of the plain if/else whose block holds pos."""
    q = enclosing_brace(b, pos)
    head = b[:q].rstrip()
    if q < 0 or not head:
        return None
    if head.endswith(')'):
        o = open_paren(b, len(head) - 1)
        if o < 0 or not re.search(r'(?<![\w$])if\s*$', b[:o]) or re.search(r'\belse\s+if\s*$', b[:o]):
            return None
        end = match_brace(b, q)
        m = re.match(r'\s*else\s*\{', b[end + 1:])
        other = b[end + m.end():match_brace(b, end + m.end())] if m else ''
        return b[o + 1:len(head) - 1], True, other
    if re.search(r'(?<![\w$])else$', head):
        h = head[:-4].rstrip()
        t = enclosing_brace(b, len(h) - 1) if h.endswith('}') else -1
        hh = b[:t].rstrip()
        if t < 0 or not hh.endswith(')'):
            return None
        o = open_paren(b, len(hh) - 1)
        if o < 0 or not re.search(r'(?<![\w$])if\s*$', b[:o]) or re.search(r'\belse\s+if\s*$', b[:o]):
            return None
        return b[o + 1:len(hh) - 1], False, b[t:len(h)]
    return None


def start_spans(src):
    """(start, end) of the bodies of the methods that the screen's start runs: onCreate and the like, and the
    methods of the file that they call."""
    b = src.blank
    methods = collections.defaultdict(list)
    for mm in METHOD_RE.finditer(b):
        if mm.group(1) not in ('if', 'for', 'while', 'switch', 'catch', 'when', 'synchronized'):
            methods[mm.group(1)].append((mm.end() - 1, match_brace(b, mm.end() - 1)))
    todo = [n for n in START_METHODS if n in methods]
    seen = set(todo)
    while todo:
        for st, en in methods[todo.pop()]:
            for c in re.finditer(r'(?<![\w$.])(\w+)\s*\(', b[st:en]):
                if c.group(1) in methods and c.group(1) not in seen:
                    seen.add(c.group(1))
                    todo.append(c.group(1))
    return [sp for n in seen for sp in methods[n]]


def runs_at_start(b, pos, spans):
    """Whether pos lies in a start method's body, outside any lambda or inner class (only plain if/else, loop
    and try blocks between)."""
    body = max((st for st, en in spans if st < pos <= en), default=-1)
    q = pos
    while body >= 0:
        q = enclosing_brace(b, q)
        if q <= body:
            return q == body
        head = b[:q].rstrip()
        if not (re.search(r'(?<![\w$])(?:else|try|finally|do)$', head) or
                head.endswith(')') and re.search(FLOW_RE, b[:open_paren(b, len(head) - 1)])):
            return False
    return False


def restores_start(src, pos):
    """Whether the block holding pos sets a field back to the value it starts with (leaving a mode: isEditing = false,
    sortState = "0"), itself, not in a block inside it: what it shows, the screen shows from its start."""
    q = enclosing_brace(src.blank, pos)
    end = match_brace(src.blank, q) if q >= 0 else -1
    starts = {}
    for m in re.finditer(r'(?:\bva[rl]\s+(\w+)\s*(?::\s*[\w.]+\s*)?|\b(?:boolean|int|long|String)\s+(\w+)\s*)=\s*(true|false|"[^"\n]*"|-?\d+)\s*[;\n]', src.code):
        name = m.group(1) or m.group(2)
        starts[name] = m.group(3) if starts.get(name, m.group(3)) == m.group(3) else None
    return q >= 0 and any(starts.get(m.group(1)) == m.group(2) and enclosing_brace(src.blank, q + m.start(1)) == q for m in re.finditer(
        r'[;{}\n]\s*(?:this\s*\.\s*)?(\w+)\s*=\s*(true|false|"[^"\n]*"|-?\d+)\s*[;\n]', src.code[q:end]))


def swaps_back(src, name, pos):
    """Whether the show at pos swaps back a button that took the view's place: it lies in that button's click listener,
    in a block that hides the button, and a block elsewhere hides the view and shows the button (Try again)."""
    b = src.blank
    q = enclosing_brace(b, pos)
    if q < 0:
        return False
    for m in re.finditer(r'(?<![\w$])(\w+)\s*(?:!!|\?)?\s*\.\s*' + HIDE_RE, b[q:match_brace(b, q)]):
        other = m.group(1)
        if other == name or not any(c.end() - 1 < pos < c.end() + len(balanced(b, c.end() - 1)) for c in re.finditer(
                r'(?<![\w$])%s\s*(?:!!|\?)?\s*\.\s*setOnClickListener\s*[({]' % re.escape(other), b)):
            continue
        for h in re.finditer(r'(?<![\w$])%s\s*(?:!!|\?)?\s*\.\s*%s' % (re.escape(name), HIDE_RE), b):
            k = enclosing_brace(b, h.start())
            if k >= 0 and re.search(r'(?<![\w$])%s\s*(?:!!|\?)?\s*\.\s*%s' % (re.escape(other), SHOW_RE), b[k:match_brace(b, k)]):
                return True
    return False


def window_sized(src):
    """Whether the class sets its window's height to a size (a dialog's lp.height = a quarter of the screen), not to
    wrap or fill its content."""
    b = src.blank
    names = set(re.findall(r'\b(\w+)\s*(?::\s*[\w.]+\s*)?=\s*[\w.()!?\s]*?\b(?:attributes|getAttributes\s*\(\s*\))', b)) | {'attributes'}
    return any(m.group(1) in names for m in re.finditer(
        r'\b(\w+)\s*\.\s*height\s*=\s*(?![^;\n]*\b(?:WRAP_CONTENT|MATCH_PARENT)\b)[^;\n=]', b))


def starts_shown(src, shows, runs=None):
    """The views (by (name, dotted)) that the screen needs shown from its start, of those the code shows
    (shows: [(name, dotted, pos)]): each place that shows one is either the branch of an if/else that holds when
    the screen starts (a flag's starting value, portrait), with the other branch hiding it, or runs at the
    screen's start, and at least one is such a branch."""
    b = src.blank
    spans = None
    kinds = collections.defaultdict(set)
    for name, dotted, pos in shows:
        br = if_branch(b, pos)
        if br and (holds_at_start(br[0]) is br[1] or restores_start(src, pos)) and \
                re.search(r'(?<![\w$])%s\s*(?:!!|\?)?\s*\.\s*%s' % (re.escape(name), HIDE_RE), br[2]):
            kinds[(name, dotted)].add('start')
            continue
        if swaps_back(src, name, pos):
            kinds[(name, dotted)].add('start')
            continue
        if spans is None:
            spans = start_spans(src)
        kinds[(name, dotted)].add('runs' if runs_at_start(b, pos, spans) else 'later')
    if runs is not None:  # (into runs: those that only the screen's start shows and nothing hides)
        runs.update(k for k, v in kinds.items() if v == {'runs'} and not re.search(
            r'(?<![\w$])%s\s*(?:!!|\?)?\s*\.\s*%s' % (re.escape(k[0]), HIDE_RE), b))
    return {k for k, v in kinds.items() if 'start' in v and 'later' not in v}


def after_facts(after, src):
    """The facts of a call chained onto a lookup: findViewById(R.id.x).setOnClickListener(...)."""
    m = re.match(r'\s*(?:\)\s*)?(?:!!|\?)?\s*\.\s*(?:(%s)|(%s)|%s)' % (SHOW_RE, CLICK_RE, SAID_RE), after or '')
    return set() if not m else {'shown'} if m.group(1) else {'clicked', click_does(src, balanced(after, m.end() - 1))} \
        if m.group(2) else {('said', m.group(3))}


def root_casts(sources):
    """layout -> root type named by a cast of the inflated view; layouts used by RemoteViews."""
    casts, remote = {}, set()
    for s in sources:
        b = s.blank
        for m in re.finditer(r'\(\s*([A-Z][\w.]*)\s*\)\s*[\w.()]*?(?:inflate|View\.inflate)\s*\(\s*(?:[\w.()]+\s*,\s*)?R\.layout\.(\w+)', b):
            t = resolve(m.group(1), s, CLASSES)
            if t:
                casts[m.group(2)] = t
        for m in re.finditer(r'inflate\s*\(\s*(?:[\w.()]+\s*,\s*)?R\.layout\.(\w+)[^;\n]*?\)\s*as\??\s+([A-Z][\w.]*)', b):
            t = resolve(m.group(2), s, CLASSES)
            if t:
                casts[m.group(1)] = t
        for m in re.finditer(r'RemoteViews\s*\([^;]*?R\.layout\.(\w+)', b):
            remote.add(m.group(1))
    return casts, remote


# ---------------------------------------------------------------- clicks that the layout wires (android:onClick)

def scope_fq(src, sc):
    """The class name of a scope (None for an anonymous one)."""
    names = []
    while sc:
        if sc.name is None:
            return None
        names.insert(0, sc.name)
        sc = sc.parent
    return (src.pkg + '.' if src.pkg else '') + '$'.join(names) if names else None


def own_methods(fq, name):
    """(parameters, body) of the methods named name that the project class fq declares itself."""
    if fq not in CLASSES.src_super:
        return []
    s, sc = CLASSES.src_super[fq]
    out = []
    for m in re.finditer(r'(?:\bfun\s+|\bvoid\s+)%s\s*\(([^(){};]*)\)[^{};=]*\{' % name, s.blank[sc.body:sc.end]):
        p = sc.body + m.start()
        if own_scope(s, p) is sc:
            hidden = re.search(r'\b(?:private|protected|internal)\b', s.blank[s.blank.rfind('\n', 0, p):p])
            out.append((m.group(1) if not hidden else '', balanced(s.blank, sc.body + m.end() - 1)))
    return out


def handles_click(fq, rid, name='onClick', seen=()):
    """Whether the method that android:onClick="onClick" calls on the activity fq (its public onClick(View), its own or
    inherited) handles R.id.rid: compares the id with it, calls super's that does, or hands the view or its id on to a
    method of fq that does (onViewClick(view.getId()))."""
    for c in CLASSES.chain(fq):
        ms = [(p, body) for p, body in own_methods(c, name) if name != 'onClick' or re.search(r'\bView\b', p)]
        if not ms:
            continue
        for p, body in ms:
            if re.search(r'(?:\bcase\s+|==\s*)R\.id\.%s\b|R\.id\.%s(?=\s*(?:,\s*R\.id\.\w+\s*)*->)' % (rid, rid), body):
                return True
            param = re.findall(r'\w+', re.sub(r'\s*:.*', '', p))
            for k in set(re.findall(r'(?<![\w.])(\w+)\s*\(\s*%s\b' % param[-1], body)) if param else ():
                if k not in KEYWORDS and k != name and (k, c) not in seen and handles_click(fq, rid, k, seen + ((k, c),)):
                    return True
        if not any(re.search(r'\bsuper\s*\.\s*%s\s*\(' % name, body) for p, body in ms):
            return False
    return False


def has_onclick(fq):
    """Whether the class fq has a public onClick(View), its own or inherited."""
    return any(re.search(r'\bView\b', p) for c in CLASSES.chain(fq) for p, body in own_methods(c, 'onClick'))


def wired_clicks(rids, hosts, registered):
    """The views that the layout wires to the activity's onClick (android:onClick="onClick"): every class showing the
    layout (an activity, or one extending it; a layout that several screens include: each of them) has a public
    onClick(View), which handles the view (on one that doesn't, a click of it still does nothing), and no code gives the
    view a listener of its own."""
    if not hosts or not all(h and CLASSES.known(h) and is_a(h, 'android.app.Activity') and has_onclick(h) for h in hosts):
        return set()
    return {rid for rid in rids if not registered(rid) and any(handles_click(h, rid) for h in hosts)}


# ---------------------------------------------------------------- layout writing

BIG_BASES = ('androidx.recyclerview.widget.RecyclerView', 'android.widget.AbsListView',
             'androidx.viewpager.widget.ViewPager', 'androidx.viewpager2.widget.ViewPager2',
             'android.webkit.WebView', 'android.widget.ScrollView', 'androidx.core.widget.NestedScrollView',
             'android.view.SurfaceView', 'android.view.TextureView', 'android.widget.VideoView',
             'androidx.swiperefreshlayout.widget.SwipeRefreshLayout', 'android.widget.ExpandableListView')
LIST_BASES = ('androidx.recyclerview.widget.RecyclerView', 'android.widget.AbsListView')
NOCHILD_BASES = ('android.widget.AdapterView', 'androidx.recyclerview.widget.RecyclerView',
                 'androidx.viewpager.widget.ViewPager', 'androidx.viewpager2.widget.ViewPager2',
                 'com.google.android.material.tabs.TabLayout', 'android.webkit.WebView')
SINGLE_BASES = ('android.widget.ScrollView', 'android.widget.HorizontalScrollView',
                'androidx.core.widget.NestedScrollView', 'androidx.swiperefreshlayout.widget.SwipeRefreshLayout')
BUTTON_BASE = 'android.widget.Button'
SCREEN_BASES = ('android.app.Activity', 'androidx.fragment.app.Fragment', 'android.app.Fragment', 'android.app.Dialog',
                'android.widget.PopupWindow')


def kind_of(fq):
    """linear/relative/constraint/single/none/wrap/leaf for a view class."""
    ch = CLASSES.chain(fq)
    known = len(ch) > 1 or CLASSES.known(fq)
    if known:
        if any(c in ch for c in NOCHILD_BASES):
            return 'none'
        if any(c in ch for c in SINGLE_BASES):
            return 'single'
        if 'android.widget.LinearLayout' in ch:
            return 'linear'
        if 'android.widget.RelativeLayout' in ch:
            return 'relative'
        if 'androidx.constraintlayout.widget.ConstraintLayout' in ch:
            return 'constraint'
        if 'android.view.ViewGroup' in ch:
            return 'wrap'
        if ch[-1] == 'java.lang.Object' and 'android.view.View' in ch:
            return 'leaf'
    n = fq.rsplit('.', 1)[-1]
    for pat, k in (('LinearLayout', 'linear'), ('RadioGroup', 'linear'), ('RelativeLayout', 'relative'),
                   ('ConstraintLayout', 'constraint'), ('ScrollView', 'single'), ('RefreshLayout', 'single'),
                   ('RecyclerView', 'none'), ('ListView', 'none'), ('GridView', 'none'), ('ViewPager', 'none'),
                   ('Layout', 'wrap'), ('Group', 'wrap'), ('Container', 'wrap')):
        if n.endswith(pat):
            return k
    return 'leaf'


def is_big(fq):
    ch = CLASSES.chain(fq)
    if any(c in ch for c in BIG_BASES):
        return True
    n = fq.rsplit('.', 1)[-1]
    return bool(re.search(r'(RecyclerView|ListView|GridView|ViewPager|WebView|VideoView|PlayerView|SurfaceView|TextureView|ScrollView)$', n))


DRAWN_HEIGHT = '160dp'


def draws_itself(fq):
    """A view class of the app's own (or a stand-in's) that extends View and whose classes' onMeasure, if any, sets no
    size of its own (no setMeasuredDimension): with wrap_content, View.onMeasure gives it all the room that its parent
    offers, and the views below it get none. On a screen it takes the rest of it; in a part that a screen or dialog
    includes (LayoutBuilder.held) it is DRAWN_HEIGHT high."""
    ch = CLASSES.chain(fq)
    own = ch[:ch.index('android.view.View')] if 'android.view.View' in ch else ()
    return bool(own) and all(c in CLASSES.src_super and not any('setMeasuredDimension' in body for _, body in own_methods(c, 'onMeasure'))
                             for c in own)


def rows_unbounded(fq):
    """A list of the app's own whose onMeasure measures it with no bound (makeMeasureSpec(Integer.MAX_VALUE >> 2,
    AT_MOST), as NoScrollListView): it is as tall as all its rows, which are the data's, and scrolls none of them."""
    return bool(fq) and is_list(fq) and any('Integer.MAX_VALUE' in body and 'AT_MOST' in body
                                            for c in CLASSES.chain(fq) for _, body in own_methods(c, 'onMeasure'))


def is_list(fq):
    ch = CLASSES.chain(fq)
    return any(c in ch for c in LIST_BASES) or bool(re.search(r'(RecyclerView|ListView|GridView)$', fq))


def is_a(fq, base):
    return base in CLASSES.chain(fq) or fq == base


def click_does(src, text, at=0):
    """('does', the code a click runs, the bodies of the file's own methods and classes that it calls or names, each
    on its own), with their string literals (at: where in the file the text starts, or before): a listener object
    stands for the body of its method."""
    def code(t, at=0):  # the text with its literals (the code and its blanked copy keep the same offsets)
        i = src.blank.find(t, at) if t else -1
        return src.code[i:i + len(t)] if i >= 0 else t
    text = code(text, at) if src.blank.find(text, at) >= 0 else text
    m = '{' not in text and re.match(r'\s*new\s+([\w.]+)\s*\(.*\)\s*$', text, re.S)
    o = m and CLASSES.src_super.get(resolve(m.group(1), src, CLASSES))
    d = o and o[0] is not src and re.compile(r'\b(?:void|fun)\s+onClick\s*\([^()]*\)[^{;]*\{').search(o[0].blank, o[1].hdr, o[1].end)
    if d:  # (a listener of a class of the app's own in another file: its onClick, with that file's bodies)
        return click_does(o[0], balanced(o[0].blank, d.end() - 1))
    back = re.search(r'\bvoid\s+onBackPressed\s*\(\s*\)\s*\{|\bKEYCODE_BACK\b[^{;]*\{', src.blank)
    if back:  # a click that does what the screen's Back key does (the methods it calls, or those that they call) goes back
        def calls(t):
            return set(re.findall(r'(?<![\w.$])(\w+)\s*\(', re.sub(LIT, '""', t))) - KEYWORDS
        eff = set()
        for name in calls(text):
            d = re.search(r'(?:\bfun\s+|\b\w+\s+)%s\s*\([^;{}]*\)[^;{}=]*\{' % name, src.blank)
            eff |= calls(balanced(src.blank, d.end() - 1)) if d else {name}
        if eff and eff <= calls(balanced(src.blank, back.end() - 1)):
            return ('does', 'onBackPressed()', ())
    m = re.match(r'\s*(?:new\s+[\w.]+\s*\([^()]*\)|object\s*:\s*[\w.]+(?:\s*\([^()]*\))?)\s*\{', text)
    d = m and re.search(r'\b(?:void|fun)\s+\w+\s*\([^()]*\)[^{;]*\{', text[m.end():])
    if d:
        text = balanced(text, m.end() + d.end() - 1)
    bodies, seen, todo = [], set(), [(text, 0)]
    while todo:  # (and, through a method that only passes the click on in one statement, what that one calls)
        t, depth = todo.pop(0)
        for m in re.finditer(r'::\s*(\w+)|(?<![\w.$])(?:(?:this|%s)\s*\.\s*)?(\w+)\s*\(' % (src.top if not depth else r'\w+'), t):
            name = m.group(1) or m.group(2)
            if name in seen or name in KEYWORDS or re.search(r'\b(?!new\b|return\b|else\b|throw\b)\w+\s+$', t[:m.start()]):
                continue  # (not a declaration)
            seen.add(name)
            d = re.search(r'(?:\bfun\s+|\b\w+\s+)%s\s*\([^;{}]*\)[^;{}=]*\{|\bclass\s+%s\b[^{;]*\{' % (name, name), src.blank)
            if d:
                bodies.append(code(balanced(src.blank, d.end() - 1)))
                arg = m.group(2) and re.match(r'\s*%s\s*\)' % LIT, t[m.end():])
                arm = arg and re.search(r'(?:\bcase\s+"%s"\s*:|"%s"\s*->)\s*' % ((re.escape(arg.group(1)),) * 2), bodies[-1])
                if arm:  # (a method that picks what it does by the literal the click passes: that literal's branch)
                    rest = bodies[-1][arm.end():]
                    bodies[-1] = balanced(rest, 0) if rest.startswith('{') else re.split(r'\bcase\b|\bdefault\b|\bbreak\s*;', rest)[0]
                body = balanced(src.blank, d.end() - 1).strip()[1:-1].strip()
                g = re.fullmatch(r'if\s*\([^{};]*\)\s*\{\s*([^{};\n]*;)\s*\}', balanced(src.blank, d.end() - 1).strip())
                body = g.group(1) if g else body  # (one under a guard: if (completed) { share(); })
                if depth < 2 and not d.group(0).startswith('class') and not re.search(r';\s*\S|\n', body):
                    todo.append((bodies[-1], depth + 1))
    return ('does', text, tuple(b[:3000] for b in bodies))


BUTTON_WORDS = {
    'about': '关于', 'add': '添加', 'again': '再来一次', 'age': '年龄', 'agree': '同意', 'album': '相册', 'all': '全部',
    'analysis': '解析', 'answer': '答题', 'apply': '申请', 'around': '看看', 'audio': '音频', 'auto': '自动',
    'autonomously': '自主学习', 'avatar': '头像', 'baby': '宝宝', 'back': '返回', 'bind': '绑定', 'birth': '生日',
    'book': '图书', 'borrow': '借阅', 'aca': '借阅', 'buy': '购买', 'cache': '缓存', 'camera': '拍摄', 'cancel': '取消',
    'cancle': '取消', 'career': '成长', 'categorised': '分类', 'challenge': '挑战', 'change': '修改', 'chart': '图表',
    'check': '检查', 'child': '孩子', 'choose': '选择', 'city': '城市', 'class': '班级', 'clean': '清除', 'clear': '清空',
    'close': '关闭', 'code': '验证码', 'collection': '收藏', 'color': '颜色', 'comment': '评论', 'commit': '提交',
    'competition': '比赛', 'complete': '完成', 'confirm': '确定', 'conform': '确定', 'content': '内容', 'continue': '继续',
    'copy': '复制', 'coupon': '优惠券', 'course': '课程', 'create': '创建', 'credit': '积分', 'cuservice': '客服',
    'customerservice': '客服', 'address': '地址', 'newspaper': '报纸', 'classify': '分类', 'report': '报告',
    'customer': '客户', 'cycle': '周期', 'data': '资料', 'default': '默认', 'del': '删除', 'delay': '续借',
    'delete': '删除', 'delivery': '物流', 'detail': '详情', 'details': '详情', 'dictation': '听写', 'discuss': '讨论',
    'diss': '评论', 'disturb': '免打扰', 'done': '完成', 'down': '下载', 'download': '下载', 'edit': '编辑',
    'enlarge': '放大', 'enroll': '报名', 'enter': '进入', 'entry': '进入', 'evaluation': '测评', 'exit': '退出',
    'expansion': '展开', 'explanation': '讲解', 'fast': '快速', 'feedback': '反馈', 'filter': '筛选', 'find': '发现',
    'finish': '完成', 'first': '第一', 'fm': '电台', 'force': '', 'forget': '忘记', 'formulate': '制定', 'found': '发现',
    'free': '免费', 'friend': '好友', 'friends': '好友', 'fullscreen': '全屏', 'get': '获取', 'gifts': '礼物', 'go': '前往',
    'group': '小组', 'guide': '引导', 'hall': '馆', 'history': '历史', 'home': '首页', 'homework': '作业', 'honors': '荣誉',
    'icp': '备案号', 'info': '信息', 'interval': '间隔', 'intro': '介绍', 'join': '加入', 'kindergarten': '幼儿园',
    'know': '知道了', 'landscape': '横屏', 'last': '上一个', 'learn': '学习', 'left': '上一个', 'lesson': '课时',
    'level': '等级', 'library': '曲库', 'like': '点赞', 'list': '列表', 'live': '直播', 'loading': '加载', 'local': '本地',
    'lock': '解锁', 'login': '登录', 'logout': '退出登录', 'look': '随便', 'man': '男', 'manage': '管理', 'map': '地图',
    'margin': '边距', 'member': '会员', 'message': '消息', 'mobile': '手机号', 'modify': '修改', 'more': '更多',
    'msg': '消息', 'music': '音乐', 'my': '我的', 'name': '姓名', 'new': '新建', 'next': '下一步', 'no': '否',
    'now': '立即', 'ok': '确定', 'open': '打开', 'option': '选项', 'order': '订单', 'out': '退出', 'package': '套餐',
    'paper': '报纸', 'pass': '通过', 'password': '密码', 'pause': '暂停', 'pay': '支付', 'period': '课时', 'personal': '个人',
    'phone': '手机号', 'photo': '拍照', 'pic': '图片', 'image': '图片', 'pingjia': '评价', 'plan': '计划', 'play': '播放',
    'playoff': '停止播放', 'points': '积分', 'policy': '政策', 'poster': '海报', 'posting': '发布', 'pre': '上一个',
    'prev': '上一个', 'previous': '上一个', 'privacy': '隐私', 'progress': '进度', 'protocol': '协议', 'publish': '发布',
    'published': '已发布', 'unpublish': '未发布', 'push': '推送', 'pwd': '密码', 'qr': '二维码', 'quan': '券', 'query': '查询',
    'radar': '雷达图', 'read': '阅读', 'reding': '阅读', 'recommend': '推荐', 'record': '记录', 'recording': '录音',
    'refresh': '刷新', 'reg': '注册', 'regist': '注册', 'register': '注册', 'replay': '重播', 'reset': '重置',
    'restart': '重新开始', 'result': '结果', 'retry': '重试', 'reupload': '重新上传', 'review': '复习', 'right': '下一个',
    'riqi': '日期', 'save': '保存', 'scan': '扫一扫', 'scholarship': '奖学金', 'school': '学校', 'score': '分数',
    'search': '搜索', 'season': '赛季', 'second': '第二', 'security': '安全', 'see': '查看', 'select': '选择',
    'selector': '选择', 'send': '发送', 'sentence': '句子', 'service': '客服', 'session': '场次', 'sesame': '芝麻',
    'set': '设置', 'setting': '设置', 'settings': '设置', 'sex': '性别', 'share': '分享', 'shareit': '分享',
    'sharing': '分享', 'show': '显示', 'shuoming': '说明', 'sign': '签到', 'signup': '报名', 'single': '单次', 'site': '站点',
    'size': '大小', 'skip': '跳过', 'slide': '滑动', 'slow': '减速', 'sms': '短信', 'song': '歌曲', 'speed': '加速',
    'sso': '登录', 'start': '开始', 'station': '站点', 'step': '步骤', 'student': '学生', 'study': '学习', 'submit': '提交',
    'subtitle': '字幕', 'subtitl': '字幕', 'subtract': '减少', 'suggest': '建议', 'sure': '确定', 'switch': '切换',
    'sysmsg': '系统消息', 'specolmsg': '专栏消息', 'system': '系统', 'talk': '对话', 'task': '任务', 'test': '测试',
    'third': '第三', 'thumbs': '点赞', 'ticket': '券', 'time': '时间', 'timeline': '时间线', 'tips': '提示', 'today': '今日',
    'transfer': '转让', 'try': '试听', 'tuition': '学费', 'unbind': '解绑', 'unlock': '解锁', 'update': '更新',
    'upgrade': '升级', 'upload': '上传', 'verify': '验证', 'video': '视频', 'vip': '会员', 'vocab': '词汇', 'voice': '语音',
    'weicourse': '微课', 'week': '周', 'weixin': '微信', 'wechat': '微信', 'wx': '微信', 'women': '女', 'word': '单词',
    'wrong': '错题', 'xianshi': '显示', 'yes': '是', 'yuyin': '语音', 'zhifu': '支付', 'one': '一', 'two': '二',
    'three': '三', 'four': '四', 'five': '五', 'zero': '零', 'account': '账号', 'cancellation': '注销', 'unregister': '注销',
    'agreement': '协议', 'weixinbind': '微信绑定', 'grade': '年级', 'english': '英语',
    'role': '角色', 'selection': '选择', 'province': '省份', 'grammar': '语法', 'parsing': '解析',     'timeout': '超时', 'wronganswer': '错题',
    'cast': '投屏',  # (CastScreenActivity, which sets no title)
    # (PlanCalendarActivity, which sets no title)
    'calendar': '日历',
}
WHOLE_WORDS = {'header_left': '返回', 'iv_back': '返回', 'justlookaround': '随便看看', 'iknow': '我知道了',
               'tofinish': '去完成', 'go_complete': '去完成', 'activityshareit': '分享',
               # (layout/id) the account screens name cancelling the account "logout"
               'rl_logout': '注销账号', 'activity_logout_account/tv': '注销账号', 'dialog_logout/tv': '确定注销',
               # (layout/id) what the click does where it does so past what the code shows: in a presenter, a helper class, a
               # handler message, a dialog's listener or the reply's callback, or by a choice that the code names nowhere
               'activity_clock_in_confirm/iv_back': '返回', 'activity_custom_song_list_manage/tv_right': '保存',
               'activity_live_payment/tv_commit': '进入课程', 'activity_login_new/btn_login': '登录',
               'activity_mod_birthday/tv_confirm': '确定', 'dialog_select_news_level/confirm': '确定', 'activity_msg_detail/lay_msg_detail': '查看详情',
               'activity_new_homework_pic/tv_commit': '提交', 'activity_role_selection/ll_enter': '开始',
               'activity_sesame_buy_detail/ll_buy': '购买', 'activity_sesame_buy_detail/ll_service': '客服',
               'activity_specoltab/sort_icon': '排序', 'activity_talvolin/img2': '自动翻页',
               'activity_task_detail/tv_show_answer': '查看答案', 'activity_thesaurus_detail/tv_word_dictation': '听写',
               'activity_wordmemresult/next_btn': '再来一次', 'activity_yhqselector_layout/lay1': '不使用优惠券',
               'activity_zhifu/zhifu_button': '支付', 'activity_ms_enroll/tv_start_test': '开始答题',
               'activity_add_task/tv_commit': '确定', 'activity_learning_settings/tv_confirm': '确定',
               # (layout/id) what the click does lies past the calls the rules follow (another file's helper, a base
               # class, a handler message, a listener's implementer): the code's own word for it, else a plain one
               'item_audio_op/tv_commit': '确定', 'courseorderchangeaddr_layout/right_info': '保存',
               'courseordersure_layout/submit_button': '提交', 'gensong_title_bar/share_button': '分享',
               'studyreportwebview_header_layout/right_one_img': '分享', 'qa_griditem_layout/play': '播放',
               'layout_edit_audio/iv_delete': '删除', 'item_nowstudy_course/tv_delete': '删除', 'item_my_plan/tv_modify': '修改', 'order_item_layout/button_confirm': '下单',
               'qa_bottombar_v2/next_button': '提交', 'phone_bind_sms/btn_next': '提交',
               'item_drama_voice_left/v_message_bg': '播放', 'item_drama_voice_right/v_message_bg': '播放', 'fragment_exercise4/click_view': '播放控制',
               # (layout/id) the host's method that the click calls turns back to the first page, or the item's start
               'fragment_talvolin/img2': '重新开始', 'fragment_talvolin_rlt/img2': '重新开始', 'fragment_draw_words/iv_restart': '重新开始',
               # (layout/id) past a listener's implementer in the host (the garden's), a toast that names the
               # feature, a guard or a save before leaving, a slide's or step's direction (the step listeners' names are shared by
               # other screens' files), a dialog with no text of its own, a result that deletes
               'flower_bottom_button/fertilize': '施肥', 'flower_bottom_button/watering': '浇水',
               'coursedetails_layout/cdl_img_cmt': '评论', 'activity_task_complete_edit/iv_delete': '删除',
               'activity_task_complete_edit/iv_delete_image': '删除', 'activity_simple_play/video_btn_close': '返回',
               'activity_teacher_flow/btn_back': '返回', 'englishpointread2_layout/leftsu': '上一个',
               'englishpointread2_layout/rightsu': '下一个', 'fragment_borrow_info/img_book_cycle': '借阅周期',
               'flashcard_layout/leftsu': '上一个', 'flashcard_layout/rightsu': '下一个', 'activity_video_play/tv_delete': '删除',
               # (layout/id) past the rules: the opening gifts' close also reloads the seeds; the course detail that a
               # callback opens; a handler message that loads the list again; the submit and the back of a helper listener or method
               'layout_opening_gifts/iv_close': '关闭', 'lessonlist_layout/right_one_img': '课程详情',
               'periodlist_layout/right_one_img': '课程详情', 'lessonlist_layout/right_two_img': '刷新',
               'periodlist_layout/right_two_img': '刷新', 'paper_detail_v2/center_img': '排序',
               'repeatread_layout/right_two_img': '提交', 'texthomework_layout/back_btn': '返回',
               # (layout/id, clicked images) what the click does lies past the calls the rules follow: an answer's
               # check, putting the answers back, the host's close (finish), a listener's implementer in another file, a dialog of choices
               'fragment_sort/iv_submit': '提交', 'fragment_tf_type15/iv_check': '提交', 'fragment_sort/iv_clear': '重置',
               'layout_comment_reply/iv_cut_edit': '输入文字', 'fragment_lexicontype3_cut/iv_reset': '重置',
               'fragment_sort/iv_close': '返回', 'kindergarten_details/img_xiala': '展开',
               # the judgment's two answers, the screens that X.start(...) opens, a reset through a helper's host
               'activity_drag_judgment/iv_correct': '正确', 'activity_drag_judgment/iv_error': '错误',
               'activity_plan_calendar/iv_plan_remind': '打卡提醒', 'activity_mycertificate_photo_layout/img3': '横屏',
               'activity_my_video_play/iv_screen': '投屏', 'activity_homework_video/right_two_img': '重新开始',
               'activity_lexicon_type3_word_list/iv_next': '下一个',
               # the player's next/previous, methods of the screen's base class (MusicBaseActivity)
               'activity_ai_music/iv_next': '下一个', 'activity_ai_music/iv_pre': '上一个', 'activity_music_play/iv_n': '下一个',
               'activity_music_play/iv_p': '上一个',
               # the comment bar's images (its other class, out of the build, names another file's listeners):
               # the share its handler does, closing the bar, back to the written reply
               'comment_banner/img_share': '分享', 'comment_banner/img_show2': '关闭', 'comment_banner/img_record': '关闭',
               'comment_banner/backcmt': '返回',
               # the dictation dialog's two buttons open the same start screen with today's words
               # (今日单词) or the review words (复习); the end screen's restart; the sign-up's buy, which joins the plan
               # (the code's word for that: 加入计划) where the code sets only states on it (正在试用, 会员已过期)
               'dialog_word_dictation_select/tv_today': '今日单词听写', 'dialog_word_dictation_select/tv_review': '复习单词听写',
               'activity_word_dictation_end/tv_restart': '重新听写', 'activity_sign_up/tv_buy': '加入计划',
               # the review's reject, which the code names in its prompt (请选择不通过原因) beside 审核通过
               'activity_verify_detail/tv_no': '审核不通过',
               # the leaving of a class: the edit mode, a row's delete (its listener, in the screen, asks first),
               # the ask's two buttons (cancel; confirm hands the leave on)
               'activity_join_class/edit_button': '编辑', 'item_join_class/iv_delete': '删除',
               'dialog_exit_class/ll_cancel': '取消', 'dialog_exit_class/ll_confirm': '确定',
               # past the calls the rules follow: the event's comment box (a dialog inflated in
               # the screen); the task answer's add dialog, whose choices the editing screen's listener runs by position
               # (拍照, 从相册选择图片, 录像, 录音; the last only closes); the speeds that the audio speed screen sets; the
               # word book's dictation (its presenter's words open the dictation dialog); the courses' add (添加成功 in the
               # reply's callback); the step chooser's confirm (hands the chosen steps on) and its select-all row; the cache
               # list's select-all and delete; the order's two pay choices (the code sets only their selected look and
               # the channel that the prepay sends: 2 WeChat Pay, 1 Alipay)
               'activity_detail/text_activity_mycomment': '评论',
               'dialog_task_complete/txt_posting_addpic_dialog_camera': '拍照',
               'dialog_task_complete/txt_posting_addpic_dialog_local': '相册', 'dialog_task_complete/tv_video': '录像',
               'dialog_task_complete/tv_audio': '录音', 'dialog_task_complete/cancel': '取消',
               'activity_audiospeed_layout/speed08': '0.8倍速', 'activity_audiospeed_layout/speed10_layout': '1.0倍速',
               'activity_audiospeed_layout/speed125': '1.25倍速', 'activity_audiospeed_layout/speed15': '1.5倍速',
               'layout_word_learning/tv_word_dictation': '听写', 'activity_add_course/tv_confirm': '添加',
               'dialog_choose_step/tv_confirm': '确定', 'dialog_choose_step/linearLayout3': '全选',
               'activity_cache_list/tv_all': '全选', 'activity_cache_list/tv_delete': '删除',
               'courseorderpay_layout/radio_wxpay': '微信支付', 'courseorderpay_layout/radio_ali': '支付宝',
               # the exit dialog's two buttons hand a flag to their callers, whose own texts name
               # them (保留记录退出 / 清除记录退出, PlanDetailActivity); the course task's pick of a lesson opens a dialog with no
               # title whose texts name it (请选择未加锁的课节); the drama's voice row shows its text (是否显示文字)
               'dialog_exit/tv_exit': '保留记录退出', 'dialog_exit/tv_clear_exit': '清除记录退出',
               'activity_course_task/ll_select_course': '选择课节', 'item_drama_voice_left/tv_to_text': '显示文字',
               # (the step back of the type-3 word list, beside its iv_next; a task video's delete, which a listener's implementer does)
               'activity_lexicon_type3_word_list/iv_previous': '上一个', 'layout_task_edit_video/iv_delete': '删除',
               # past the rules: the text the code sets on the delete mode in a listener's if-expression
               # (删除认识单词); the end of that mode, which hands the choice on; the skip to the practice screen (it sets no title;
               # its own texts call it 学习) and the start that shows the words one by one; the previous word; the contest's hand-in,
               # which sends every answer (its submit: 提交); the birthday saved through a handler message (its toast: 修改成功);
               # the garden's counts, which open the list of the water and fertilizer earned (明细); the next flower of the gifts
               'activity_lexicon_type3_word_list/tv_delete_word': '删除认识单词',
               'activity_lexicon_type3_word_list/tv_delete_word_confirm': '确定',
               'activity_lexicon_type3_word_list/tv_skip': '开始学习', 'activity_lexicon_type3_word_list/tv_start': '查看单词',
               'activity_lexicon_type3_word_list/iv_previous': '上一个', 'activity_ms_test_v2/tv_complete': '提交',
               'activity_mod_birthday2/tv_confirm': '修改', 'layout_garden_bottom/iv_water_count': '明细',
               'layout_garden_bottom/iv_fertilizer_count': '明细', 'layout_opening_gifts/tv_close': '继续',
               # the radio's FM header, an included title that the code fills on the featured one only (the FM
               # list sets no title: its name's words)
               'fragment_radio_layout/title_fm': '电台列表', 'layout_ask_questions/iv_bg': '展开',
               # the garden's back, which sends the counts before it leaves; the task groups' add, whose screen's
               # title (编辑任务) is set only where it edits one (its own word for adding: 添加成功)
               'activity_garden/iv_back': '返回', 'activity_task_group_manage/add_button': '添加',
               # the photo homework's submit, whose checks name no action (请至少上传一张图片)
               'homeworkpic_layout/right_one_img': '提交',
               # past the rules: the comment's check (its toasts name the teacher's review) and the
               # hand-in (its dialog: 提交后将覆盖...); the gender rows (the code's own values 男/女); the sign-up's activity page;
               # the poster's share panel and its next text; a member's entry to the course; the song list's manage mode and
               # its end; the point-read's new round; the answers behind the parent's check; the flow's exit (its back, as
               # the code says: 退出流程=返回操作); the speed menu; the word list's tabs (the thesaurus's names: 已掌握, 较生疏, 未学习)
               'texthomework_layout/comment_btn': '查看评语', 'texthomework_layout/submit_btn': '提交',
               'activity_sex_mod/layout_man': '男', 'activity_sex_mod/layout_women': '女',
               'myactivity_signup_detail/lay_activity_name': '活动详情', 'activity_share_poster/tv_share': '分享',
               'activity_share_poster/tv_switch': '换一换', 'activity_sign_up/ll_vip': '进入课程',
               'activity_song_list/tv_song_list_manage': '管理', 'activity_song_list/tv_complete': '完成',
               'activity_specialeffectspointread/btn_replay': '重新开始', 'layout_task_detail_header/tv_show_answer': '查看答案',
               'activity_teacher_flow/btn_exit': '返回', 'activity_verify_detail/tv_speed': '倍速',
               'activity_word_list/ll_1': '已掌握', 'activity_word_list/ll_2': '较生疏', 'activity_word_list/ll_3': '未学习',
               # images shown later, whose words now show with them: a new task group (the title that the
               # screen it opens sets is its edit mode's), the task kinds to publish, the dictation's word shown, the word before
               'activity_task_group_manage/add_button': '添加', 'activity_teacher_learn_task/iv_add': '发布任务',
               'activity_word_dictation/iv_show': '查看单词', 'activity_lexicon_type3_word_list/iv_previous': '上一个',
               # the homework list's course filter (its drop-down lists the courses); the
               # scholarship's introduction (a web page)
               'myhomework_v2_layout/class_selector': '选择课程',
               'activity_my_scholarship/btn_intro': '奖学金说明',
               # (... the my tab's vocabulary row opens the web page of the user's 生词本, as its toast names it)
               'fragment_my/vocabView': '生词本',
               # (layout/id) a list item's control rows (pinning the course to the top, which the code's
               # notes call 置顶; a comment's reply and like); what a click does past the calls the rules follow (the coupon's check
               # through a method of two statements, the start that only shows the questions, the answers handed in, the homework
               # reset then begun again, the answers shown again, the gender that the choice sets, the two kinds of course the
               # tabs show, the garden's dialog choices (WFDetailDialog: 奖励明细; leaving the garden), the cast again and its end)
               'item_nowstudy_course/lay_zd': '置顶', 'item_other_course/rl_top': '置顶',
               'paperdetails_v2_commment/lay_talk': '回复', 'paperdetails_v2_commment/lay_thumbs': '点赞',
               'activity_promocode/i': '确定', 'activity_reading_comprehension/tv_start': '开始',
               'activity_reading_comprehension/tv_submit': '提交', 'activity_reading_comprehension_result/tv_restart': '重新开始',
               'activity_reading_comprehension_result/tv_result': '查看答案', 'register_birthday/layout_man': '男',
               'register_birthday/layout_women': '女', 'cmdcourselist_v2_layout/btn_single': '单个课程',
               'cmdcourselist_v2_layout/btn_package': '课程套餐', 'layout_rule/tv_close': '奖励明细', 'layout_rule/tv_go_study': '返回',
               'activity_screening/rl_restart': '重新播放', 'activity_screening/tv_change': '断开设备',
               # (the news header's two links open NewsWebActivity on the day's words page and on the library page, #/libraryHD;
               # the coupon screen's close, which asks 退出么 or checks the code, then closes)
               'layout_training_ground_header/library': '单词', 'layout_training_ground_header/tv_try': '文库',
               'activity_promocode/j': '关闭',
               # (the sign-up's close, which leaves the sign-up as its Back key does through the same method; the word list's
               # previous word, which shows it and plays its sound)
               'register_birthday/register_close': '返回', 'register_headpic/register_close': '返回',
               'activity_lexicon_type3_word_list/iv_previous': '上一个',
               # the cast screen's play/pause, whose one text is the wait of its fourth state (正在连接设备，稍后操作);
               # the news header's chapter card, which opens the reading that its ask names (你当前暂未购买开通时闻阅读)
               'activity_screening/rl_pause': '播放', 'layout_training_ground_header/ShadowLayout': '时闻阅读',
               # the garden's gift card, which opens the box (its view model asks garden/bloom.json):
               # the code's own word for that tap, 点击卡片继续解锁
               'layout_opening_gifts/efv': '解锁',
               # the lesson list's rows, whose clicks open what the code shows no word for: the course
               # page with its share extras, the add-teacher dialog (its one button opens the mini program), the course's guide
               # and tips pages (their titles are the pages')
               'activity_lessionlist2_layout/share': '分享', 'activity_lessionlist2_layout/rl_add_teacher': '添加老师',
               'activity_lessionlist2_layout/lay_xxjn': '学习指南', 'activity_lessionlist2_layout/lay_zxls': '小贴士',
               # images shown later, now boxed with their words: the search's clear (it empties the
               # text), the cast's stop and close (the code's note: 断开设备), the player's turn between portrait and landscape,
               # the answer's add (its dialog of choices), the my tab's service panel, the deletes, playing the user's own
               # recording, the flash card's one arrow (the next page on the first, the previous on the last), the book's
               # collect (收藏失败; a guest is asked to log in first)
               'activity_add_course/iv_clear': '清除', 'activity_search_book/iv_clear': '清除',
               'activity_screening/iv_disconnect': '断开设备', 'activity_screening/iv_disconnect1': '断开设备',
               'activity_simple_play/iv_orientation': '切换横竖屏', 'activity_task_complete_edit/iv_add': '添加',
               'fragment_my/iv_service': '客服', 'item_homework_answer/iv_delete': '删除',
               'layout_task_edit_image/iv_delete': '删除', 'item_repeatread_layout/img_myrecord': '播放录音',
               'activity_flashcard_v2/centersu': '翻页',
               'fragment_borrow_info/app_set': '收藏',
               # images shown later: the recommend list's search clear (it empties the text, as the
               # other searches' 清除), the point-read's and the old flash card's one arrow (the next page on the first, the
               # previous on the last: 翻页, as activity_flashcard_v2's)
               'cmdcourselist_v2_layout/iv_clear': '清除', 'englishpointread2_layout/centersu': '翻页',
               'flashcard_layout/centersu': '翻页',
               # past the rules: the cached-videos switch, whose list shows all at start (its label then:
               # 查看已缓存); the resource dialog's confirm, which goes on downloading where its text asks (确认后发送下载广播); the
               # WeChat reminder's switch, which the code names 设置成功 (the WeChat sign-in is a gate); the book detail's back
               # (home only after a push); the add-book screen's add (添加成功; the clock-in screen sets its own 确认打卡)
               'activity_my_video/tv_show_cache': '查看已缓存', 'activity_courseresdialog_layout/c': '确定',
               'activity_cardreminder/img3': '设置', 'activity_borrow_books_detail_new/header_left': '返回',
               'activity_add_book/tv_add': '添加',
               # the contest's sign-up, which the code names 修改报名 only where it edits an order; it asks 是否确认报名？
               'activity_ms_enroll/tv_enroll': '报名',
               # past the rules: the order row's cancel, whose question names it (order_cancel_hint:
               # 确定要取消订单吗？; the rule took the text of another method's local `button`), and the delay's own word (延期(N张));
               # the pay screen's back, which does what its Back key does (onKeyDown); the course's buy of the chosen package
               # (已有N人购买); the exercise dialog's left button, whose one caller that shows it names it 退出 (its onExit leaves);
               # the free trial, which opens the player with the title it passes (免费试看); the scholarship choices, which set
               # the choice and leave (the code's words: 不使用奖学金, 使用奖学金)
               'borrow_books_record_list/button_cancle': '取消订单', 'borrow_books_record_list/button_delay': '延期',
               'courseorderpay_layout/header_left': '返回', 'coursedetails_layout/cdl_lay_buy': '购买',
               'dialog_grammar/tv_cancel': '退出', 'activity_sesame_buy_detail/iv_try_look': '免费试看',
               'activity_scholarshipselector_layout/lay1': '不使用奖学金',
               'activity_scholarshipselector_layout/lay2': '使用奖学金',
               # (the order's coupon row opens the coupon chooser, which sets no title: the code's own words, 当前已选择优惠券)
               'courseordersure_layout/coupon_select_layout': '选择优惠券',
               # (the clock-in by oneself, whose screen sets no title: the code's own name for it, 自主打卡, ClockInOptionAdapter)
               'activity_select_clock_in_type/autonomously': '自主打卡',
               # (the pay screens' button, which asks for the prepay of the chosen channel: their handlers' 支付成功 / 支付失败)
               'courseorderpay_layout/btn_sure': '支付',
               # the paper's back, which does what its Back key does (exitPage; the home page it opens
               # first only where the paper was opened from the radio or a push)
               'paper_detail_v2/left_img': '返回',
               # the live ask panel's frame, the one way to fold the panel up again once it is open
               # (the open panel hides iv_bg, 展开): the code calls it the fold button (收起按钮点击事件)
               'layout_ask_questions/frame': '收起',
               # the log-in's close, which leaves as Back does where the log-in gates open it (home only
               # after an expired session, needclose); the contest's introduction, which opens the player with the title it
               # passes (门萨答题赛介绍); the task kinds that the code names: the course task (its screen's doc: 课程任务发布页面)
               # and the evaluation task (its screen's own words: 请输入评量链接); the music task, whose screen's title,
               # 添加任务, is the page task's too: its screen picks the songs of the class's courses (the task list opens it for
               # the sub type that its code calls 音乐)
               'activity_fastlogin_layout/close': '返回', 'activity_ms_enroll/tv_info': '门萨答题赛介绍',
               'dialog_task_publish/ll_course_task': '课程任务', 'dialog_task_publish/ll_evaluation_task': '评量任务',
               'dialog_task_publish/ll_music_task': '音乐任务',
               # the course kind's choices, each of which sets the kind that the my-courses label then
               # shows (switchCourseType: 全部, 家长课程, 儿童课程)
               'popupwindow_switch_course/ll_all': '全部', 'popupwindow_switch_course/ll_parent': '家长课程',
               'popupwindow_switch_course/ll_child': '儿童课程',
               # the flip-record end page: its to-finish goes to the first card not yet recorded
               # (goToUnfinishedPage; the first card only where that is the last page); its play opens the page of the
               # recordings handed in (showhomework.do), which the code calls 成果展示 (the screen, GenSongWebViewActivity, sets no title)
               'activity_fliprecordrlt/tofinish': '去完成', 'activity_fliprecordrlt/playimg': '成果展示',
               # the contest description's video, which opens the player with the title it passes (介绍),
               # as the enrol page's introduction does
               'activity_ms_description/video_view': '介绍',
               # the class's join, which the code names in its reply's toast (加入成功！; 确定 named no
               # action); the plan share's two choices, which switch the shared plan (the dialog's doc: 可切换试用计划与正式计划);
               # the clear image of the edit text with a clear (it empties the text, as the searches' 清除); the VIP
               # panel's more, which only opens the panel's details (展开)
               'activity_join_class/join_button': '加入', 'dialog_plan_share/rl_try': '试用计划',
               'dialog_plan_share/rl_buy': '正式计划', 'withclear_edittext_noborder/imageView': '清除',
               'layout_vip_open/tv_more': '展开',
               # the settings' WeChat row, which binds WeChat while unbound (绑定成功) and asks to unbind
               # once bound, its icon showing which (the code's name for the row: 微信绑定 / 解除绑定入口); the input box's
               # clear, which empties the text (清除, as the searches' clears); the area picker's confirm, which hands the
               # chosen area on (its listener's onConfirm; a stale district's index moved back to 0 is no restart)
               'my_setting_new/lay1': '微信绑定',
               'areadialog_layout/tv_confirm': '确定',
               # (the video homework's shooting image, whose tap opens the camera through the permission's listener: 录像, as the
               # task hand-in's choice that opens the same CameraActivity; the reading comprehension's arrow, which first hides
               # the page label and the options (the screen starts expanded): 收起; the repeat-read video's button, whose tap
               # plays it (播放失败，请稍后再试) and which shows its play picture where the video stops)
               'activity_homework_video/iv_shooting': '录像', 'activity_reading_comprehension/iv_show_all': '收起',
               'repeatlokk_video/btn': '播放',
               # (hand-edited layouts, which name these words) the follow-read row's record button (its listener, RecordClickListener,
               # lies in another file; the row sets 点击录音 beside it); the point-read cover's two mode buttons, inside the cover
               # (home_lay) that the code shows only on the cover page, where it wires them (the code's 点读布局 / 播放布局)
               'item_fread_layout/img_dorecord': '录音', 'fragment_epr_homepage/lay_read': '点读',
               'fragment_epr_homepage/lay_play': '播放',
               # (a hand-edited layout) the interactive video's recording rings, shown (instead of the record buttons) only while
               # a recording runs, whose tap ends it (the code's 结束录音)
               'fragment_combination/cpv1': '结束录音', 'fragment_combination/cpv2': '结束录音',
               # the video players' bars (SimplePlayActivity, MyVideoPlayActivity): the speed, empty until a
               # speed is chosen (then 1.25X...), opens the speed choices, which the bars' code calls 倍速
               'layout_video_control_bar_v/tv_speed': '倍速', 'layout_video_control_bar_h/tv_speed': '倍速',
               # the course and special-column detail pages' title bar, inlined by hand in their shared
               # layout (the included one is also shown, unhandled, by SpecoldetailsWebDescActivity): both pages' share doers
               # (CourseShareDoer, SpecolShareDoer) finish on back and share on share, through the host's getters
               'activity_coursedetails_layout/back_button': '返回', 'activity_coursedetails_layout/share_button': '分享',
               # the home header's week score, which opens the fairy's message screen as the fairy and its
               # bubble's button do (the code's words for that: 点击百花仙子查看信息); 消息 came from the class name
               'layout_home_header/iv_week_score': '查看信息', 'layout_home_header/tv_week_score': '查看信息',
               # the grammar practice's previous page, whose other way the code calls 下一题 (the text it sets
               # on tv_right); the weekly report's activities' confirm, whose own words name it (生成周报失败; the page it opens
               # says 正在生成周报); the drama game result's retry (it opens the game again, as the word result's 再来一次) and
               # its finish (it tells the game it is over and closes)
               'activity_grammar_exercise/tv_left': '上一题', 'activity_activities_attended/tv_confirm': '生成周报',
               'layout_drama_game_result/tv_restart': '再来一次', 'layout_drama_game_result/tv_complete': '完成',
               # (the task list's order switch, shown at start with no text: the code sets its two words,
               # 顺序调节 and 确定, as \u escapes, which the rules do not read; as activity_task_group_manage's sort_button)
               'activity_teacher_learn_task/tv_sort': '顺序调节',
               # toggles whose picture the code swaps, with the word of the action they stand for, right in
               # each state: the players' play/pause (播放); their play-mode switches (loop / single; the code's 切换播放模式,
               # PlaybackBaseActivity), which no label beside them names (SongList's and the queue dialog's have tv_play_model);
               # the article's and the event's collect (收藏成功 / 取消收藏成功); the like of a video and of a finished task's
               # comments (点赞: the code's 更新点赞状态); the trial ticks of the task editors (the code's 是否试用, 试用选择);
               # the custom task's reply tick (can_reply: with replies off TaskDetailActivity shows no feedback list); the
               # plan's VIP tick (是否勾选会员; its tip 开通会员，本计划立减...)
               'activity_ai_music/iv_play': '播放', 'activity_ai_music/iv_loop': '播放模式',
               'activity_listenmusic2_layout/play_button': '播放', 'activity_listenmusic2_layout/play_type_button': '播放模式',
               'activity_music_play/iv_play_status': '播放', 'activity_music_play/iv_play_model': '播放模式',
               'paper_detail_v2/collect_img': '收藏', 'activity_detail/app_set': '收藏',
               'activity_challenge_video/iv_like': '点赞', 'layout_comment_reply/iv_like': '点赞',
               'activity_course_task/iv_select_try': '试用', 'activity_music_task_publish/iv_select_try': '试用',
               'task_publish_header/select_try_icon': '试用', 'task_publish_header/select_icon': '回复',
               'layout_vip_open/iv_vip_select': '开通会员',
               # (hand-edited bars) the players' cache: both screens of the bars (SimplePlayActivity, MyVideoPlayActivity) set
               # its click through the bar's getDownloadView(), which starts caching the video (开始缓存)
               'layout_video_control_bar_v/iv_download': '缓存', 'layout_video_control_bar_h/iv_download': '缓存',
               # (the grammar list's start, empty until a point is chosen: the text the code sets on it for no choice; the
               # homework list's arrow, which opens and closes the course choice as the selector beside it (选择课程) does;
               # the repeat-read video bar's full screen, which opens the video full screen in SimplePlayActivity, as the
               # task video bar's 全屏; the review's ticks, each toggling the reason its text names (one flag for both);
               # the interactive video bar's play/pause and the voice bubbles' play, whose pictures the code swaps: 播放)
               'activity_grammar_list/tv_bottom': '已选0个语法点 进入练习', 'myhomework_v2_layout/dropdown_arrow': '选择课程',
               'bar_pd_media_controller/btn_fullscreen': '全屏', 'activity_verify_detail/iv_1': '声音太小',
               'activity_verify_detail/iv_2': '发音不准确', 'activity_verify_detail/iv_3': '朗读不流利',
               'activity_verify_detail/iv_4': '内容不完整', 'activity_verify_detail/iv_5': '画面不清晰',
               'layout_video_bar/mp11': '播放', 'twolevercmt_radiobtn_layout/lay_voice': '播放',
               # (hand-edited bar) the landscape bar's play-mode switch (the code's 切换播放模式, as the music players'):
               # MyVideoPlayActivity handles it; SimplePlayActivity, whose handler is empty, hides it (GONE) through
               # hideExtraControls() before it shows the bar, and its word, lying on it, hides with it
               'layout_video_control_bar_h/iv_play_model': '播放模式',
               # the interactive video bar's speed (VideoController, shown only once a screen sets its speed handler:
               # InteractiveVideoActivity; the teaching flow's ExerciseType12Fragment sets none and never shows it), empty until
               # a speed is chosen (then 1.25X...), opens the speed choices: 倍速, as the other video bars' speed
               'layout_video_bar/tv_speed': '倍速',
               # (the season page's two tabs, TextViews the code only colours: each switches the page (pageType) to what the
               # code's note names it, 0-赛季积分详情 (the points list), 1-总成绩雷达图 (the radar chart))
               'activity_my_mensa_detail/tv_competition_season_points': '赛季积分详情',
               'activity_my_mensa_detail/tv_radar_chart': '总成绩雷达图',
               # (hand-edited bar) the portrait bar's play-mode switch, as its landscape twin: MyVideoPlayActivity
               # handles it; SimplePlayActivity hides it (INVISIBLE) with hideExtraButtons(), which hides its word too
               'layout_video_control_bar_v/iv_play_model': '播放模式',
               # (hand-edited flower) the garden's gift, which FlowerView makes VISIBLE or INVISIBLE, and its word with it:
               # its tap opens the card of the flowers to unlock (the code's 还有N朵花待解锁 点击卡片继续解锁)
               'flower_view/iv_gift': '解锁'}
# (layout/id) choices that the user ticks and whose text the code reads back and sends as it stands: their text
SENT_WORDS = {'activity_verify_detail/tv_1': '声音太小', 'activity_verify_detail/tv_2': '发音不准确',
              'activity_verify_detail/tv_3': '朗读不流利', 'activity_verify_detail/tv_4': '内容不完整',
              'activity_verify_detail/tv_5': '画面不清晰'}
FILLER = {'cdialog', 'dialog', 'dia', 'btn', 'bt', 'button', 'tv', 'txt', 'text', 'rb', 'id', 'style', 'gray', 'grey',
          'activity', 'fragment', 'view', 'the', 'it', 'of', 'to', 'lay', 'layout', 'laylay', 'll', 'rl', 'rel', 'cl', 'fl',
          'lin', 'linear', 'constraint', 'frame', 'cv', 'card', 'iv', 'img', 'bg', 'container', 'item', 'base', 'root', 'main',
          'parent', 'top', 'bottom', 'footer', 'header', 'tab', 'value', 'mp', 'up', 'acount', 'user', 'cdl', 'ts', 'zd'}


def token_words(name, whole=False, parts=False):
    """The words of a name's tokens (snake_case, camelCase, run-together), in the app's language; none for
    the tokens that say nothing of what a control does. whole: '' unless every other token has its word; parts:
    the list of the tokens that have a word."""
    out, keys_out = [], []
    toks = [t.lower() for t in re.split(r'[_\d]+|(?<=[a-z])(?=[A-Z])', name)]
    for n, t in enumerate(toks):
        if n + 1 < len(toks) and t + toks[n + 1] in BUTTON_WORDS:  # FeedBack -> feedback
            t, toks[n + 1] = t + toks[n + 1], ''
        if not t or t in FILLER or len(t) == 1:
            continue
        w, keys = WHOLE_WORDS.get(t, BUTTON_WORDS.get(t)), [t]
        if w is None:  # run together: babybirth -> baby birth
            keys, i = [], 0
            while i < len(t):
                k = next((t[i:j] for j in range(len(t), i + 1, -1) if t[i:j] in BUTTON_WORDS or t[i:j] in FILLER), None)
                if not k:
                    keys = None
                    break
                keys.append(k)
                i += len(k)
            if keys is None and whole:
                return [] if parts else ''
            w = ''.join(BUTTON_WORDS.get(k, '') for k in keys) if keys else None
        if w and w not in out:
            out.append(w)
            keys_out += [k for k in keys if k not in FILLER]
    return keys_out if parts else ''.join(out)


def id_word(rid, whole=False):
    """The word of a button's id, numbered as the id is (the same on every layout); whole: only when every part of
    the id has its word."""
    word = WHOLE_WORDS.get(rid) or token_words(rid, whole)
    m = re.search(r'(?<=[a-z_])(\d+)$', rid)
    return (word + (m.group(1) if m else ''))[:10] if word else ''


SCREEN_OPEN_RE = re.compile(r'\b([A-Z]\w*?)(?:(Activity|Fragment)|Dialog|PopupWindow|PopWindow|Pop)\s*(?:::\s*class\b|\.\s*class\b|'
                            r'\.\s*(?:start|launch|show|newInstance|to(?=[A-Z]))\w*\s*\(|<)|\bnew\s+([A-Z]\w*?)(?:Dialog|PopupWindow|PopWindow|Popup|Pop)\s*\(|'
                            r'(?<![\w.$])([A-Z]\w*?)(?:Dialog|PopupWindow|PopWindow|Popup|Pop)\s*\(')  # (Kotlin: XDialog())
SCREEN_NAMES = set()  # the app's activities whose names lack the suffix (main fills it)
TITLES = {}  # screen class -> [(a title that its code sets, the literals of the condition that it is set under)]
ACTIONS = {}  # screen class -> the actions that its code's own texts name (action_of)
DONE_ACTIONS = {}  # screen class -> the action that its code's first 'X成功' text names
OPEN_DOCS = {}  # a method of the app's (one of its name) -> the page that its doc says it opens: 打开X页面 -> X
LIT = r'"((?:[^"\\]|\\.)*)"'
TITLE_RE = re.compile(r'\b(?:setHeaderTitle|setTitle|setTitleText|setHead_Name)\s*\(\s*' + LIT + r'|'
                      r'\b\w*(?:[tT]itle|[hH]eader)\w*\s*[?!]*\.\s*(?:setText\s*\(\s*|text\s*=\s*)(?:' + LIT +
                      r'|(?:getString\s*\(\s*)?R\.string\.(\w+)\s*\)?)\s*[);\n]')  # (a string resource: the value it gets)
# plain words for what a handler does, by the platform or library calls that do it; leaving (返回, 关闭) where it does
# nothing else, confirming (确定) where it leaves handing a choice on (a result of a choice, or of a code that names one)
PLAIN_WORDS = ((r'\b(?:setPrimaryClip|ClipboardManager)\b', '复制'), (r'\bACTION_(?:DIAL|CALL)\b', '拨打电话'),
               (r'\b(?:getPlatformInfo|doOauthVerify)\s*\(', '登录'), (r'\b(?:ShareAction|SendMessageToWX)\b', '分享'),
               (r'\bMediaPicker\s*\.\s*(?:pickImage|takePhoto)\b', '选择图片'), (r'\bWXLaunchMiniProgram\b', '打开小程序'),
               (r'\b(?:FileDownloader\s*\.\s*download|DownloadHelper\s*\.\s*start)\s*\(', '下载'),
               (r'\bcurrentItem\s*=\s*[\w.()]+\s*\+\s*1\b|\bsetCurrentItem\s*\(\s*[\w.()]+\s*\+\s*1\s*\)', '下一个'),
               (r'\bsetCurrentItem\s*\(\s*0\s*[,)]|\bcurrentItem\s*=\s*0\b', '重新开始'),
               (r'\bopenDrawer\s*\(', '菜单'), (r'"market://details\b', '去更新'), (r'\b(?:setCamera|setVideoSource)\s*\(', '录像'),
               (r'\b\w*[rR]ecorder\s*[?!]*\.\s*start\s*\(', '录音'),
               # (the players' calls: MediaPlayer's, the app's audio players' and the screens' audio helpers; a sound effect is no action)
               (r'\b\w*[pP]layer\s*[?!]*\.\s*stop\s*\(', '停止播放'), (r'(?<![\w$])play\w*?(?:Audio|Music|Song|Voice|Program|Url)\w*\s*\(|\b\w*[pP]layer\w*\s*[?!]*\.\s*(?:play|start|prepare\w*)\s*\(|'
                r'\bsetDataSource\s*\(|\bsetSource\w*\s*\(', '播放'),
               # (a step back, the torch, the album through the scanner's permission listener (its onGranted
               # picks an image), leaving with the screen's animation, WeChat's scenes, a search history cleared, a listener's close,
               # a video resumed, the app's recording toggle)
               (r'\bcurrentItem\s*=\s*[\w.()]+\s*-\s*1\b|\bsetCurrentItem\s*\(\s*[\w.()]+\s*-\s*1\s*\)', '上一个'),
               (r'\bisLightEnable\s*\(', '闪光灯'), (r'\bnew\s+ImagePermissionListener\s*\(', '相册'), (r'\bfinishWithAnimation\s*\(', '返回'),
               (r'\bshareWebpageWithPic\s*\([^;]*\btrue\s*\)', '朋友圈'), (r'\bshareWebpageWithPic\s*\([^;]*\bfalse\s*\)', '微信'),
               (r'\bclear\w*SearchHistory\s*\(', '清空'), (r'[lL]istener\s*[?!]*\.\s*close\s*\(', '关闭'),
               (r'\bvideo\w*\s*\.\s*(?:resume\s*\(|replay\s*\((?!\s*\)))', '播放'), (r'\btoggleRecording\s*\(', '录音'),
               # (the video bars' and video views' calls: a seek back or on from the position, the
               # listener's previous/next, the bar's own replay (also called on its field, videoController.replay()), the player's full
               # screen, a video played by its url)
               (r'\bseek\w*\s*\(\s*(?:-|[\w.]*(?:[pP]osition\w*|getCurrentPosition\s*\(\s*\))\s*-)', '快退'),
               (r'\bseekBy\s*\(\s*[\w.]+\s*\)|\bseekTo\s*\(\s*[\w.]*(?:[pP]osition\w*|getCurrentPosition\s*\(\s*\))\s*\+', '快进'),
               (r'\b\w*[lL]istener\s*[?!]*\.\s*previous\s*\(', '上一个'), (r'\b\w*[lL]istener\s*[?!]*\.\s*next\s*\(', '下一个'),
               (r'(?<![\w$.])replay\s*\(\s*\)|\bvideo\w*\s*\.\s*replay\s*\(\s*\)', '重新播放'), (r'\btoggleFullScreen\s*\(', '全屏'), (r'\.\s*playVideo\s*\(', '播放'),
               (r'\bmakeCall\s*\(', '拨打电话'),
               # (clicked images: asking for the microphone records; a chooser of pictures picks one; the screen's own
               # slide-out or hiding the picture itself closes; showing every answer)
               (r'\bManifest\s*\.\s*permission\s*\.\s*RECORD_AUDIO\b', '录音'), (r'\bCommentActions\s*\.\s*openImageChooser\s*\(', '选择图片'),
               (r'\bSlideOut\w*Animator\s*\(|\A\s*(?:\w+\s*->)?\s*(?:setGone\s*\(\s*[\w.]+\s*\)\s*;?\s*)+\Z', '关闭'),
               (r'\bshowAllAnswers\s*\(', '查看答案'), (r'\b\w*[pP]layer\s*[?!]*\.\s*playSource\s*\(', '播放'),
               # (a page set to one before or after the current one, the calendar's
               # month, sharing through the app's helper, the map's own position, saving the shown picture)
               (r'\bscrollToNext\s*\(', '下一个'), (r'\bscrollToPre\s*\(', '上一个'),
               (r'\b(\w+)\s*=\s*\w+\s*\+\s*1\s*;[^;]*;?[^;]*\bsetCurrentItem\s*\(\s*\1\s*\)', '下一个'),
               (r'\b(\w+)\s*=\s*\w+\s*-\s*1\s*;[^;]*;?[^;]*\bsetCurrentItem\s*\(\s*\1\s*\)', '上一个'),
               (r'\bshareWithImage\s*\(', '分享'), (r'\banimateMapStatus\s*\(', '定位'), (r'\bsaveViewBitmap\s*\(', '保存图片'),
               # (a list item's control image that removes its own row)
               (r'(?<![\w$])remove\s*\(\s*holder\s*[?!]*\.\s*(?:get)?(?:[lL]ayout|[aA]dapter)Position\b', '删除'),
               # (a check of the whole answer that plays its sound of no, try again or come on (an option's
               # own check plays its error sound), the word's cut mode, the players' queue of songs, the choice of a song list
               # to add the song to, the drama's help dialog)
               (r'\bplay(?:No|TryAgain|ComeOn)Sound\w*\s*\(', '提交'), (r'\.\s*startCutMode\s*\(', '拆分'),
               (r'\b\w*PlayingQueue\w*Dialog\s*\(', '播放列表'), (r'\bSongListChooseDialog\s*\(', '加入歌单'),
               (r'\bHelpDialog\s*\(', '帮助'),
               # (a player's play of a source with its tag)
               (r'\b\w*[pP]layer\s*[?!]*\.\s*playSourceWithTag\s*\(', '播放'),
               # (sharing through the app's helper with its default icon)
               (r'\bshareWithDefaultIcon\s*\(', '分享'),
               # (the exercise pages' host's next and previous page, the photo source dialog's choice of a picture)
               (r'(?<![\w$.])activity\s*[?!]*\.\s*next\s*\(\s*\)', '下一个'), (r'(?<![\w$.])activity\s*[?!]*\.\s*previous\s*\(\s*\)', '上一个'),
               (r'\bCommentActions\s*\.\s*showPhotoSourceDialog\s*\(', '选择图片'),
               # (a pager set to the page after or before its current one)
               (r'(?:\bsetCurrentItem\s*\(|\bcurrentItem\s*=(?!=))\s*[\w.]*\bcurrentItem\s*\+\s*1\b', '下一个'),
               (r'(?:\bsetCurrentItem\s*\(|\bcurrentItem\s*=(?!=))\s*[\w.]*\bcurrentItem\s*-\s*1\b', '上一个'),
               # (a video bar's play/pause toggle; the app's WeChat share dialog of a picture or page;
               # a list item's image that removes its own row)
               (r'\btogglePlayPause\s*\(', '播放'), (r'\bWeChatShareKt\s*\.\s*show\w*ShareDialog\w*\s*\(', '分享'),
               (r'(?<![\w$])\w+\s*\.\s*removeAt\s*\(\s*position\s*\)', '删除'),
               # (sharing through the app's helper with its default picture)
               (r'\.\s*shareWithDefaultIcon\s*\(', '分享'),
               # (... and the helper's choice of a picture from the album or the camera: 相册, 拍照)
               (r'\.\s*showPhotoSourceDialog\s*\(', '选择图片'),
               # (saving the shown picture once storage may be written; the screens' own share helpers
               # pass WeChatShareKt.shareBitmap's scene (true: WXSceneTimeline); the photo source dialog (相册/拍照); a search's prompt)
               (r'\bhasStoragePermission\s*\(', '保存图片'), (r'\bshare(?:Bitmap|Image)\s*\(\s*true\s*\)', '朋友圈'),
               (r'\bshare(?:Bitmap|Image)\s*\(\s*false\s*\)', '微信'), (r'\bCommentActions\s*\.\s*showPhotoSourceDialog\s*\(', '选择图片'),
               (r'"请输入搜索', '搜索'))
FORM_RE = re.compile(r'[tT]oast\w*\s*(?:\.\s*makeText\s*)?\([^;]*?"(?:亲，)?请(?:输入|填写)([^"]*)"')  # (提交: a form's checks)
HAND_ON = '确定'  # (the word of the one view of a layout that hands a choice on: LayoutBuilder.word)
LEAVE_RE = re.compile(r'\b(?:finish|onBackPressed|clearResource|closeActivity)\s*\(|\b(dismiss\w*)\s*\(')
CHOICE_RE = r'[sS]elect|[cC]heck|[cC]hoos|[cC]hose|[pP]osition|[iI]ndex|[pP]icked'  # (a result that hands a choice on)
HAND_ON_RE = re.compile(r'\bsetResult\s*\(|[.?]\s*(?:on[A-Z]\w*|invoke|call|accept)\s*\(|\b\w*(?:[lL]istener|[cC]allback)\w*\s*[?!]*\s*(?:\.|\()')
PLATFORM_WORDS = {'WEIXIN': '微信', 'WEIXIN_CIRCLE': '朋友圈', 'WEIXIN_FAVORITE': '微信收藏', 'QQ': 'QQ', 'QZONE': 'QQ空间',
                  'SINA': '微博', 'WXSceneTimeline': '朋友圈', 'WXSceneSession': '微信', 'WXSceneFavorite': '微信收藏'}
SAID_TEXT_RE = re.compile(LIT)
PAGE_DOC_RE = re.compile(r'/\*\*\s*\*?\s*(?:\w+[:：]\s*)?([^\x00-\x7f\s]{2,10}?)\s*(?:页面|主?界面|页)\s*(?:\(\w+\))?\s*\n(?:(?!\*/).)*?\*/\s*'
                         r'(?:@\w+\s*)*(?:(?:public|open|abstract|final|internal)\s+)*class\s+(\w+)', re.S)
# screens that set no title and whose name says something else than they show: what they show
UNTITLED = {'PwdLoginActivity': '验证码登录',  # (logs in with a code sent by SMS: 输入验证码; the password log-in is PurePwdLogin)
            # (the garden's chart is the catalogue of every kind of flower, its doc says: 全部种类花朵图鉴)
            'FlowersChartActivity': '花朵图鉴',
            # (the pages of today's new words to memorize, one word a page)
            'MemorizeWordsActivity': '记忆单词',
            # (the settings' course lock, its doc and its opener's comment: 课程锁)
            'BelnoLinActivity': '课程锁',
            # (... the medal wall, which sets none: its list of medals, 勋章; the sesame club's home, 芝麻开门首页 its beans say)
            'MedalWallActivity': '勋章墙', 'SesameActivity': '芝麻开门',
            # (the audio's speed choices, 0.8 to 1.5倍速, not only faster)
            'AudioSpeedActivity': '倍速',
            # (the page names that the class docs give without 页: 发现电台, 挑战详情图片; the title that
            # OtherChildRecordActivity's HeaderTitleDoer sets, 其他小朋友录音)
            'FoundActivity': '发现电台', 'ChallengePicActivity': '挑战详情图片', 'OtherChildRecordActivity': '其他小朋友录音'}


def unescape(lit):
    """A literal's text (its \\uXXXX escapes read as the compiler reads them); '' unless in the app's language."""
    t = re.sub(r'\\u([0-9a-fA-F]{4})', lambda m: chr(int(m.group(1), 16)), lit)
    return t if re.search(r'[^\x00-\x7f]', t) else ''


def action_of(text, failed=False):
    """The action that a text of the code names: 确定要X吗 / 是否X / X成功 / 已X -> X (failed: X失败, not the server's
    or the network's); '' for other texts."""
    for t in [text] if failed else reversed(re.split(r'[，,；;]', re.sub(r'[!！。.?？~～]+$', '', text.strip()))):  # (its clauses, the
        # last first; a failure's whole text)
        t = re.sub(r'[!！。.?？~～]+$', '', t.strip())
        for pat in (r'^(?!.*(?:服务器|网络|请求|响应|连接|加载))(.{2,6}?)失败$',) if failed else (r'^(?:您)?(?:确定|确认|是否)(?:要|现在)?(.{2,6}?)(?:吗|么)?$', r'^是否确认(.{2,6}?)(?:吗|么)?$', r'^(.{2,6}?)成功$', r'^已(.{2,4})$',
                    r'^已(.{2})(?:到|至)', r'^成功(.{2,4}?)(?:到|至)', r'^无法(.{2,4})$', r'^请选择要(.{2,4}?)的', r'^正在(.{2,4}?)$',
                    r'^(?:你|您)?即将(.{2,4}?)[”“"「]', r'^(?!处理|操作|请求|加载|获取)(.{2})失败(?:[，,]|$)',
                    r'^已(.{1,2})过(.{1,2}?)了'):
            m = re.match(pat, t)
            w = ''.join(g for g in m.groups() if g) if m else ''
            if w and w != '操作' and not re.search(r'[\x00-\x7f，,:：、（）()]', w):  # (操作成功 names no action)
                return w
    return ''


def screen_titles(sources):
    for s in sources:
        ACTIONS[s.top] = {a for a in (action_of(unescape(m.group(1))) for m in SAID_TEXT_RE.finditer(s.code)  # (not a toast's)
                                      if not re.search(r'(?i)toast\w*(?:\s*\.\s*\w+)?\s*\([^;\n]*$', s.code[max(0, m.start() - 80):m.start()])) if a}
        for m in TITLE_RE.finditer(s.code):
            title = (unescape(m.group(1) or m.group(2) or '') or (m.group(3) and string_value(m.group(3))) or '').strip()
            if not title:
                continue
            before = s.code[max(0, m.start() - 300):m.start()]
            if re.search(r'(?:[bB]uilder|[dD]ialog)\w*(?:\s*\([^()]*\))?\s*\.\s*$', before):
                continue  # (a dialog's title, not the screen's)
            c = list(re.finditer(r'\bif\s*\((.*)\)\s*\{[^{}]*$', before))
            cond = set(re.findall(LIT, c[-1].group(1))) if c else set()
            v = c and not cond and re.fullmatch(r'\s*(\w+)\s*', c[-1].group(1))  # (a flag: the literals it is made of)
            a = v and re.search(r'\b(?:val|var|boolean)\s+%s\s*(?::\s*\w+)?\s*=\s*([^;\n]*)' % v.group(1), before)
            cond = (cond or set(re.findall(LIT, a.group(1) if a else '')) or {None}) if c else cond  # ({None}: none meets it)
            TITLES.setdefault(s.top, []).append((title[:10], cond))
        done = [a for a in (action_of(unescape(m.group(1))) for m in SAID_TEXT_RE.finditer(s.code) if '成功' in m.group(1)) if a != '操作']
        if any(done):
            DONE_ACTIONS[s.top] = next(a for a in done if a)
    named, docs = {}, {}  # (a helper's method of one name whose doc names the page it opens)
    for s in sources:
        for m in re.finditer(r'\b(?:void|fun)\s+(\w+)\s*\(', s.blank):
            named[m.group(1)] = named.get(m.group(1), 0) + 1
        for m in re.finditer(r'/\*\*\s*\*?\s*打开([A-Z]*[^\x00-\x7f\s]{2,12}?)(?:页面|链接|页)?\s*\*/\s*(?:(?:public|final)\s+)*(?:void|fun)\s+(\w+)\s*\(',
                             open(s.path, encoding='utf-8', errors='replace').read()):
            docs[m.group(2)] = m.group(1)
    OPEN_DOCS.update((k, v) for k, v in docs.items() if named.get(k) == 1)
    for s in sources:  # a screen whose code sets none: the page name its class's doc gives (购买计划确认页), else UNTITLED
        for m in PAGE_DOC_RE.finditer(open(s.path, encoding='utf-8', errors='replace').read()):
            TITLES.setdefault(m.group(2), [(m.group(1), set())])
    for screen, title in UNTITLED.items():
        TITLES.setdefault(screen, [(title, set())])


def title_of(screen, text):
    """The title of a screen that the code text opens: the one set under a condition that the literals the text passes
    meet, else the shortest set under none (not a message it shows while loading, nor a same-named screen's welcome)."""
    titles = TITLES.get(screen, [])
    lits = set(re.findall(LIT, text))
    return next((t for t, c in titles if c and c <= lits), None) or min((t for t, c in titles if not c), key=len, default=None) or \
        (titles[0][0] if titles else '')


def click_word(does):
    """The word for what a click does on its screen: does = [(the code the click runs,
    the bodies of the screen's own methods and classes that it calls)]. By rank: the title of the screen it opens
    (past the log-in gate; the words of the screen's name where its code sets no title), the one such screen of the screen's own
    code that it calls; the action that the code's own texts in it name (a dialog's button, its question, a toast); a dialog or
    log-in screen that it opens; a plain word for what it does (返回, 关闭, 复制, 分享, 登录 ...; where it shares or signs in
    through a platform, the platform's name); else 确定 where it checks what the user entered or chose and goes on. Returns
    the word and the rank of the rule that gave it ('', None when none)."""
    def says(text, strong=True):  # (strong: a screen past the log-in gate, not a dialog)
        out = []
        for m in SCREEN_OPEN_RE.finditer(text):
            if strong and not (m.group(2) and 'Login' not in m.group(1)):
                continue
            if 'Login' in m.group(0) and re.match(r'[^{}]*?;\s*return\b', text[m.end():]):
                continue  # (a log-in gate, not what the click does)
            screen = re.match(r'\s*(?:new\s+)?([A-Z]\w*)', text[m.start():]).group(1)
            t = title_of(screen, text)
            acts = ACTIONS.get(screen, ())  # (a dialog with no title: the one action its own texts name, else its name's one word)
            named = m.group(3) or m.group(4)
            out.append(('' if t in ('提示', '温馨提示') else t) or (token_words(m.group(1)) if m.group(2) else
                       next(iter(acts)) if len(acts) == 1 else DONE_ACTIONS.get(screen) or (token_words(named, True) if named and
                       len(token_words(named, True, True)) in (1, 2) and not re.search(r'Progress|Loading|Wait', named) else '')))
            # (a notice's title says nothing of the action)
        out += [OPEN_DOCS[m.group(1)] for m in re.finditer(r'\.\s*(\w+)\s*\(', text) if m.group(1) in OPEN_DOCS]  # (a helper's: 打开X页面)
        for m in re.finditer(r'\b([A-Z]\w*)\s*(?:::\s*class|\.\s*class)\b', text):  # (an activity named without the suffix)
            if m.group(1) in SCREEN_NAMES:
                out.append(title_of(m.group(1), text) or token_words(m.group(1)))
        return out

    def texts(text):  # (a dialog's button that does it, the question it asks, a toast that tells it is done or else failed)
        said = [unescape(m.group(1))[:10] for m in re.finditer(r'\bsetPositiveButton\s*\(\s*' + LIT, text)] + \
            [action_of(unescape(m.group(1))) for m in SAID_TEXT_RE.finditer(text)
             if not (m.group(1).startswith('正在') and re.match(r'[^;{}]*;\s*(?:return\b|\}\s*else\b)', text[m.end():]))] + \
            [action_of(STRING_WORDS[m.group(1)]) for m in re.finditer(r'\bsetMessage\s*\(\s*R\.string\.(\w+)', text)
             if m.group(1) in STRING_WORDS]  # (正在X that stops it: a state; a question that a string resource asks)
        return said if any(said) else [action_of(unescape(m.group(1)), True) for m in SAID_TEXT_RE.finditer(text)]

    def plain(text, ctx=''):
        now = text  # (without the listener objects that it hands on: they run later, on another action)
        for m in reversed(list(re.finditer(r'\bobject\s*:\s*[\w.]+(?:\s*\([^()]*\))?\s*\{|\bnew\s+[\w.]+\s*(?:<[^;{}]*>)?\s*\([^()]*\)\s*\{', now))):
            if 'Permission' in m.group(0):
                continue  # (what it does once allowed is what the click does)
            now = now[:m.start()] + now[m.end() + len(balanced(now, m.end() - 1)) + 1:]
        words = [(m.start(), w) for pat, w in PLAIN_WORDS for m in re.finditer(pat, now)]
        words += [(m.start(), '%sX' % float(m.group(1))) for m in re.finditer(  # (a speed chosen: its label as the code
            r'\b(?:onSpeedSelected|changeSpeed)\s*\(\s*(\d+(?:\.\d+)?)[fF]?\s*\)', now)]  # writes one, 1.25X)
        w = min(words)[1] if words else ''
        w = '播放' if w == '停止播放' and '播放' in [x for _, x in words] else w  # (it stops one sound to play another)
        if not w and len(set(FORM_RE.findall(text))) > 1 and not re.search(r'[lL]ogin', ctx + text):
            w = '提交'  # (it checks the fields of a form, two or more, and goes on: it submits them)
        if w in ('分享', '登录'):
            media = re.findall(r'\bSHARE_MEDIA\s*\.\s*(\w+)', text)
            w = (PLATFORM_WORDS.get(media[0], '') + ('' if w == '分享' else w)) if len(set(media)) == 1 else w
        outer, i = '', 0  # (what a dialog's own listener inside it does is not what the click does)
        for m in re.finditer(r'\bnew\s+[\w.]+\s*\([^()]*\)\s*\{', text):
            if m.start() >= i:
                outer, i = outer + text[i:m.end()], match_brace(text, m.end() - 1)
        leave = list(LEAVE_RE.finditer(outer + text[i:]))
        if not w and not leave and re.search(r'\bsetVisible\s*\(|(?:setVisibility\s*\(|visibility\s*=)\s*(?:View\s*\.\s*)?VISIBLE\b', text) \
                and not re.search(r'\b(?:GONE|INVISIBLE)\b', text) \
                and not re.search(r'(?<![\w$])(?!setVisible\b|setVisibility\b)[a-zA-Z]\w*\s*\(', re.sub(LIT, '""', text)):
            return ['展开']  # (it only shows more of the screen)
        if not w and not leave and re.search(HIDE_RE, text) and not re.search(SHOW_RE, text):  # (it only hides views: 关闭)
            w = '' if re.search(r'(?<![\w$])(?!if\b)[a-zA-Z]\w*\s*\(', re.sub(r'(?<![\w$])(?:\w+\s*[?!]*\.\s*)*(?:%s|removeAllViews\s*\(\s*\))' % HIDE_RE, '', text)) else '关闭'
        if w or not leave:
            return [w]
        rest = re.sub(r'(?<![\w$])(?:\w+\s*(?:\(\s*\)\s*)?[?!]*\.\s*)*(?:finish|onBackPressed|clearResource|closeActivity|dismiss\w*|isShowing|log\w*|'
                      r'[vV]ibrate|play\w*Sound\w*|getId|getTag|get[A-Z]\w*|\w*[tT]oast\w*)\s*\(|(?<![\w$])\w*[lL]ogger\s*\.\s*\w+\s*\(', '', text)
        if any(not h.group(0).startswith('setResult') or re.search(CHOICE_RE, re.sub(LIT, '""', rest)) or not re.match(
                r'\s*(?:\w+\s*\.\s*)?(?:RESULT_OK|RESULT_CANCELED|-?\d+)\b', rest[h.end():]) for h in HAND_ON_RE.finditer(rest)):
            return [HAND_ON]
        rest = re.sub(r'(?<![\w$])setResult\s*\(|\bnew\s+Intent\s*\(|(?<![\w$])Intent\s*\(|(?<![\w$])\w+\s*\.\s*putExtra\s*\(', '', rest)
        return ['' if re.search(r'(?<![\w$])(?!if\b)[a-zA-Z]\w*\s*\(', rest) else '关闭' if leave[0].group(1) else '返回']  # (a result
        # that hands no choice on: leaving)

    def confirms(text):  # (it checks what the user entered or chose, "请输入...", and goes on: 确定)
        return [HAND_ON if re.search(r'"请(?:输入|选择|设置|先完善)(?!搜索)[^"]*"', text) else '']  # (a search's prompt: no)

    def one(words):
        words = [w for w in words if w]
        return words[:1] if len(set(words)) == 1 else []
    tiers = [
        lambda t, f: says(t),
        lambda t, f: [] if re.search(r'\bsetPositiveButton\s*\(', t) and any(texts(t)) else one([w for b in f for w in says(b)]),
        # (a click that asks first says what its question names, not a screen that a method its 确定 calls
        # opens on another path)
        lambda t, f: texts(t),
        lambda t, f: one([w for b in f for w in texts(b)]),
        lambda t, f: says(t, False),
        lambda t, f: plain(t),
        lambda t, f: one([w for b in f for w in plain(b, t)]),
        lambda t, f: confirms(t) if confirms(t)[0] else one([w for b in f for w in confirms(b)]),
        lambda t, f: says(f[0], False) if f and re.fullmatch(r'\s*(?:this\s*)?::\s*\w+\s*', t) else [],  # (a dialog that the method it names opens: this::onChangeTimeClicked)
    ]
    for k, tier in enumerate(tiers):
        for text, followed in does:
            w = next((w for w in tier(text, followed) if w), None)
            if w:
                return w[:10], k
    return '', None


def button_word(rid, does=(), said=()):
    """A short word for a button or row that the code gives no text, for what its click does on its own screen: the
    word that the code puts on it elsewhere, else the word for what its click does (click_word); never one made from
    the letters of an id, field or method name; '' when none says it."""
    if PLATFORM_WORDS.get(rid) and any(t or f for t, f in does):
        return PLATFORM_WORDS[rid]  # (a view named after the platform's constant: WXSceneTimeline)
    return (said[0] if said else '') or click_word(sorted(does))[0]


class Node:
    def __init__(self, tag, attrs=None, children=None):
        self.tag, self.attrs, self.children = tag, dict(attrs or {}), children or []


def esc(v):
    return v.replace('&', '&amp;').replace('<', '&lt;').replace('"', '&quot;')


def render(node, ns_app):
    lines = ['<?xml version="1.0" encoding="utf-8"?>']

    def uses_app(n):
        return any(k.startswith('app:') for k in n.attrs) or any(uses_app(c) for c in n.children)
    ns_app = ns_app or uses_app(node)

    def w(n, ind, top):
        attrs = []
        if top:
            attrs.append('xmlns:android="%s"' % ANDROID_NS)
            if ns_app:
                attrs.append('xmlns:app="http://schemas.android.com/apk/res-auto"')
        attrs += ['%s="%s"' % (k, esc(v)) for k, v in n.attrs.items()]
        pad = '    ' * ind
        head = pad + '<' + n.tag
        if attrs:
            head += '\n' + '\n'.join(pad + '    ' + a for a in attrs)
        if n.children:
            lines.append(head + '>')
            for c in n.children:
                w(c, ind + 1, False)
            lines.append(pad + '</%s>' % n.tag)
        else:
            lines.append(head + ' />')
    w(node, 0, True)
    return '\n'.join(lines) + '\n'


SCREEN_RE = re.compile(r'^(activity|act|fragment|frag|fm|aty|acitivy|activiy|main|ac)_|_(activity|fragment)$|^(activity|fragment)')


ROW_WORDS = {'ll', 'cl', 'rl', 'fl', 'lay', 'layout', 'base', 'root', 'view', 'v', 'item', 'content', 'container'}


class LayoutBuilder:
    def __init__(self, name, root_fq, children, screen, calls, merge=False, remote=False, notes=None):
        self.name, self.root_fq, self.children = name, root_fq, children
        self.screen, self.calls, self.merge, self.remote = screen, calls, merge, remote
        self.uses_app = False
        self.notes = notes if notes is not None else []
        self.layout_names = ()
        self.facts, self.words = {}, {}
        self.kept_names = set()  # the words that a layout kept as it is names
        self.fragment_ids = set()  # the containers that the code puts fragments in (fragment_containers)
        self.wired = set()  # the views wired to the activity's onClick (wired_clicks)
        self.pictures = set()  # the placeholder pictures of the clicked images (pictured)
        self.unhandled, self.filled, self._unnamed, self.ids = set(), False, None, set()
        self.sized_window = False  # (shown in a window whose height the code sets: window_sized)
        self.slides = False  # (a row of a list that slides it to show its delete: slide_items)

    def word(self, rid, row=False, hint=False):
        """The string resource with the word for a button that the code gives no text; None where no word says what
        its click does, where a screen that shows the layout leaves the click unhandled (self.unhandled), and on a
        row, card, option or tab (row) of a list item whose inner views the code fills (self.filled)."""
        facts = self.facts.get(rid, ())
        if rid in self.unhandled or row and self.filled and self.name + '/' + rid not in WHOLE_WORDS:  # (a list item's control row named below)
            return None
        does = [f[1:] for f in facts if isinstance(f, tuple) and f[0] == 'does'] or [('', ())]
        said = sorted((f[1] for f in facts if isinstance(f, tuple) and f[0] == 'said'), key=lambda w: ('已' in w, w in ('取消', '确定'), w))  # (已X, X已Y: a state; 取消 or 确定 where it toggles a mode: after its first tap)
        word = SENT_WORDS.get(self.name + '/' + rid) or WHOLE_WORDS.get(self.name + '/' + rid) or button_word(rid, does, said)
        if word == HAND_ON and not said and self.name + '/' + rid not in WHOLE_WORDS and click_word(sorted(does))[1] in (5, 6):  # (it hands a choice on: 确定 where it is the only one)
            word = HAND_ON if not (self.filled and row) and self.unnamed() == 1 else ''
        if not word:
            return None
        # the id's word is the id's everywhere; one that the code says, or from what the click does, is this layout's
        name = 'button_' + rid if word == id_word(rid) else 'button_%s_%s' % (self.name, rid)
        if self.kept_names and name not in self.kept_names and 'button_' + rid in self.kept_names:
            name = 'button_' + rid  # a layout edited by hand keeps the name it has
        elif self.kept_names and name not in self.kept_names and 'button_%s_%s' % (self.name, rid) in self.kept_names:
            name = 'button_%s_%s' % (self.name, rid)
        self.words[name] = word
        return '@string/' + name

    def is_row(self, rid):
        fq = next((CLASSES.concrete(c[1]) for c in self.children if c[0] == rid and c[1] and not c[2]), None)
        return bool(fq) and (kind_of(fq) in ('linear', 'relative', 'constraint', 'wrap') or fq == 'androidx.cardview.widget.CardView')

    def unnamed(self):
        """How many clicked views of the layout (not counting a filled list item's rows) no word names but handing on
        (确定) or none."""
        if self._unnamed is None:
            self._unnamed = sum(not any(isinstance(f, tuple) and f[0] == 'said' for f in fs) and not WHOLE_WORDS.get(self.name + '/' + r)
                                and button_word(r, sorted(f[1:] for f in fs if isinstance(f, tuple) and f[0] == 'does') or [('', ())])
                                in ('', HAND_ON) for r, fs in self.facts.items() if 'clicked' in fs and r not in self.unhandled and r in self.ids and
                                not (self.filled and self.is_row(r)))
        return self._unnamed

    def view(self, rid, fq, inc):
        if inc:
            n = Node('include', {'layout': '@layout/' + inc, 'android:id': '@+id/' + rid})
            n.big = False
            n.fq = None
        else:
            if self.remote:
                fq = remote_type(fq)
            fq = CLASSES.concrete(fq)
            n = Node(xml_name(fq), {'android:id': '@+id/' + rid})
            if fq == 'android.view.ViewStub':
                stub = [l for l in self.layout_names if l == rid or l.endswith('_' + rid)]
                if stub:
                    n.attrs['android:layout'] = '@layout/' + sorted(stub, key=len)[0]
            n.fq = fq
            n.big = is_big(fq) or rid in self.fragment_ids or self.screen and draws_itself(fq)  # (a fragment container, and on a screen a view that draws itself, take the rest of it)
            clicked_text = 'clicked' in self.facts.get(rid, ()) and \
                (is_a(fq, 'android.widget.TextView') or is_a(fq, BUTTON_BASE)) and not is_a(fq, 'android.widget.EditText')
            # (a text that the code sets later replaces the word; until then, or on the paths that set none, it shows;
            # a text that the code reads back is the user's choice: the word is only a hint there)
            if clicked_text and not is_a(fq, 'android.widget.CheckBox') and not is_a(fq, 'android.widget.Switch'):
                read = self.calls(rid, 'read') and self.name + '/' + rid not in SENT_WORDS
                word = None if self.filled and self.calls(rid, 'text') and self.name + '/' + rid not in WHOLE_WORDS else self.word(rid, hint=read)  # (one that WHOLE_WORDS names has its word there too)
                if word:
                    n.attrs['android:hint' if read else 'android:text'] = word
            if is_a(fq, 'androidx.recyclerview.widget.RecyclerView'):
                # a header or item inflated with the list as parent needs its layout manager first
                n.attrs['app:layoutManager'] = 'androidx.recyclerview.widget.LinearLayoutManager'
            if kind_of(fq) == 'linear' and self.calls(rid, 'column'):
                n.attrs['android:orientation'] = 'vertical'  # (the full-width views that the code adds stand one below the other)
                n.column = True
            if fq == 'android.widget.ProgressBar' and self.calls(rid, 'progress'):
                n.attrs['style'] = '?android:attr/progressBarStyleHorizontal'
            if fq.startswith('com.google.android.material.') and not fq.startswith(('com.google.android.material.appbar.', 'com.google.android.material.tabs.')):
                n.attrs['android:theme'] = '@style/Theme.MaterialComponents.Light'
        n.rid = rid
        if rid in self.wired and not inc:
            n.attrs['android:onClick'] = 'onClick'
        if 'shown' in self.facts.get(rid, ()) and 'starts shown' not in self.facts.get(rid, ()) and not (n.fq and hands_attrs_on(n.fq)):
            n.attrs['android:visibility'] = 'gone'  # the code shows it later
        return n

    def boxed(self, nodes):
        """Views whose layout params the code casts to (or sets as) those of a parent type that the root is
        not go into a box of that type, one box a type."""
        root, boxes, out = CLASSES.concrete(self.root_fq), {}, []
        for n in nodes:
            need = [f[1] for f in self.facts.get(getattr(n, 'rid', None), ()) if isinstance(f, tuple) and f[0] == 'parent']
            need = max(need, key=lambda x: len(CLASSES.chain(x)), default=None)
            if not need or is_a(root, need):
                out.append(n)
                continue
            if need not in boxes:
                box = boxes[need] = Node(xml_name(CLASSES.concrete(need)), {'android:id': '@+id/box_' + n.rid})
                box.fq, box.big, box.rid = CLASSES.concrete(need), False, 'box_' + n.rid
                box.inner = []
                out.append(box)
                self.notes.append('%s: %s in a %s box (its layout params are cast to that type)' % (self.name, n.rid, need))
            boxes[need].inner.append(n)
        for box in boxes.values():
            k = kind_of(box.fq)
            if k == 'linear':
                box.attrs['android:orientation'] = 'vertical'
            box.children = self.place(k if k in ('linear', 'relative', 'constraint') else 'other', box.inner, False)
        return out

    def labelled(self, nodes):
        """A row (a plain layout that the code holds no children of) that the code makes clickable gets
        its word in a text inside."""
        for n in nodes:
            self.labelled(n.children)
            fq = getattr(n, 'fq', None)
            if fq and not n.children and 'clicked' in self.facts.get(n.rid, ()) and \
                    (kind_of(fq) in ('linear', 'relative', 'constraint') or is_a(fq, 'android.widget.FrameLayout') and kind_of(fq) == 'wrap' and not n.big):
                word = self.word(n.rid, True)
                if word:
                    n.children = [Node('TextView', {'android:layout_width': 'wrap_content', 'android:layout_height': 'wrap_content',
                                                    'android:padding': '12dp', 'android:text': word})]
            self.worded_view(n)

    def wrapped(self, nodes):
        """A clicked row, card or option of a list item or dialog (not a screen) that no word names holds the views of its
        row instead of lying empty beside them, so that a tap on what the user sees is its tap: each holds the views whose
        ids name it apart from the others (level1: select1; ll_like: iv_like; dorecord: lay_dorecording), and the base
        (ll_base, cl_root) or a list item's one row the rest, unless the code shows or hides it. Views whose layout params
        the code casts to the root's type stay beside it."""
        if self.merge or self.screen and not self.name.startswith('dialog'):
            return nodes
        rows = [n for n in nodes if getattr(n, 'fq', None) and not n.children and 'clicked' in self.facts.get(n.rid, ())
                and n.rid not in self.unhandled and (kind_of(n.fq) in ('linear', 'relative', 'constraint') or
                                                     is_a(n.fq, 'android.widget.FrameLayout') and kind_of(n.fq) == 'wrap' and not n.big)
                and not self.word(n.rid, True)]
        free = [n for n in nodes if n not in rows and not n.big and not self.slid(n) and not any(
            isinstance(f, tuple) and f[0] == 'parent' for f in self.facts.get(getattr(n, 'rid', None), ()))]
        held = collections.OrderedDict((r, []) for r in rows)
        marks = {r: set(re.findall(r'[a-z]+|\d+', r.rid)) - ROW_WORDS for r in rows}
        common = set.intersection(*marks.values()) if len(rows) > 1 else set()
        # (the rest go to the base, or to the one row, unless the code shows or hides it: they would hide with it)
        base = next((r for r in rows if len(rows) == 1 and not self.screen or re.fullmatch(r'(?:[a-z]{1,2}_)?(?:base|root)', r.rid)), None)
        base = base if base and 'android:visibility' not in base.attrs and not self.calls(base.rid, 'toggled') else None
        for n in free:
            own = set(re.findall(r'[a-z]+|\d+', getattr(n, 'rid', None) or ''))
            r = next((r for r in rows if any(m == o or min(len(m), len(o)) >= 4 and (m.startswith(o) or o.startswith(m))
                                             for m in marks[r] - common for o in own)), None) or base
            if r:
                held[r].append(n)
        for r, inner in held.items():
            if not inner:
                continue
            k = kind_of(r.fq)
            if k == 'linear':
                r.attrs['android:orientation'] = 'vertical'
            if k in ('linear', 'relative', 'constraint'):
                r.children = self.place(k, inner, False)
            else:
                box = Node('LinearLayout', {'android:layout_width': 'match_parent', 'android:layout_height': 'wrap_content',
                                            'android:orientation': 'vertical'})
                box.children = self.place('linear', inner, False)
                r.children = [box]
            self.notes.append('%s: %s holds %s' % (self.name, r.rid, ', '.join(getattr(n, 'rid', None) or n.tag for n in inner)))
        moved = {id(n) for v in held.values() for n in v}
        return [n for n in nodes if id(n) not in moved]

    def slid(self, n):
        """The delete of a row of a list that slides (slide_items): a clicked view whose word is 删除."""
        word = self.slides and 'clicked' in self.facts.get(getattr(n, 'rid', None), ()) and \
            self.word(n.rid, getattr(n, 'fq', None) == 'android.view.View')
        return bool(word) and self.words.get(word.split('/')[-1]) == '删除'

    def worded_view(self, n):
        """A clicked plain View (that the code holds as a View only) is a text with its word."""
        word = getattr(n, 'fq', None) == 'android.view.View' and not n.children and 'clicked' in self.facts.get(n.rid, ()) and \
            self.word(n.rid, True)
        if word:
            n.tag, n.fq = 'TextView', 'android.widget.TextView'
            if n.attrs.get('android:layout_height') == '1dp':
                n.attrs['android:layout_height'] = 'wrap_content'
            n.attrs.update({'android:padding': '12dp', 'android:text': word})

    def pictured(self, nodes, hides=False):
        """A clicked image (that no picture of the layout fills) shows a placeholder picture of its own and, below it, its
        word (while it shows from the start, or, shown later, in a ConstraintLayout, where the word spans it and hides with it)."""
        out = []
        for n in nodes:
            out.append(n)
            fq = getattr(n, 'fq', None)
            if not fq or n.big or getattr(n, 'pictured', False) or not is_a(fq, 'android.widget.ImageView') or \
                    'clicked' not in self.facts.get(n.rid, ()) or 'android:src' in n.attrs:
                continue
            n.pictured, picture = True, 'placeholder_' + snake(n.rid)
            self.pictures.add(picture)
            n.attrs['android:src'] = '@drawable/' + picture
            # (shown later outside a ConstraintLayout, unless the code casts its layout params: a ConstraintLayout box takes
            # its place and holds it and its word, which hides with it there)
            box = not hides and 'android:visibility' in n.attrs and 'shown at start' not in self.facts.get(n.rid, ()) and \
                not any(isinstance(f, tuple) and f[0] == 'parent' for f in self.facts.get(n.rid, ()))
            box = box and not self.calls(n.rid, 'loaded') and not self.calls(n.rid, 'invisible')  # (a picture that the code loads is content: no word; one it makes INVISIBLE keeps its room and its word would stay)
            shown_large = self.calls(n.rid, 'loaded') and any(isinstance(f, tuple) and f[0] == 'does' and 'ImageViewActivity' in ' '.join((f[1],) + f[2])
                                                                for f in self.facts.get(n.rid, ()))  # (a loaded picture whose tap shows it large is content)
            word = ('android:visibility' not in n.attrs or hides and not self.calls(n.rid, 'invisible') or box or 'shown at start' in self.facts.get(n.rid, ())) and not (self.filled and not (hides or box) and self.calls(n.rid, 'toggled')) and \
                not shown_large and self.word(n.rid, self.calls(n.rid, 'picture'))  # (in a list item: a control image's, unless shown by a condition where the word can't hide with it)
            if word:
                w = Node('TextView', {'android:id': '@+id/word_' + n.rid, 'android:text': word})
                w.fq, w.big, w.rid, w.boxed = 'android.widget.TextView', False, 'word_' + n.rid, box
                out.append(w)
                if box:
                    b = Node('androidx.constraintlayout.widget.ConstraintLayout', {'android:id': '@+id/word_box_' + n.rid})
                    b.fq, b.big, b.rid, b.word_box = 'androidx.constraintlayout.widget.ConstraintLayout', False, 'word_box_' + n.rid, True
                    b.children = self.place('constraint', [n, w], False)
                    out[-2:] = [b]
        return out

    def size(self, n, w='match_parent', h='wrap_content'):
        a = {'android:id': n.attrs['android:id']} if 'android:id' in n.attrs else {}
        a.update({'android:layout_width': w, 'android:layout_height': h})
        fq = n.fq
        if fq and fq == 'android.view.View':
            a['android:layout_height'] = '1dp'
        elif fq and (is_a(fq, 'android.widget.ImageView') or fq.endswith(('ImageView', 'ImageButton'))) and not n.big:
            a['android:layout_width'] = 'wrap_content'
            a['android:minWidth'] = '32dp'
            a['android:minHeight'] = '32dp'
        elif getattr(n, 'word_box', False):
            a['android:layout_width'] = 'wrap_content'
        elif fq and h == 'wrap_content' and getattr(self, 'held', False) and not self.screen and draws_itself(fq):
            a['android:layout_height'] = DRAWN_HEIGHT
        n.attrs = dict(list(a.items()) + [(k, v) for k, v in n.attrs.items() if k not in a])

    def place(self, container_kind, nodes, bounded):
        """Lays nodes out top to bottom inside a container of container_kind; bounded: fixed height."""
        nodes = self.pictured(nodes, container_kind == 'constraint')
        small = [n for n in nodes if not n.big]
        big = [n for n in nodes if n.big]
        order = small + big
        prev = None
        for i, n in enumerate(order):
            last_big = n.big and n is order[-1] and bounded
            if n.big:
                h = '240dp' if not is_list_node(n) or not last_big else '0dp'
                if is_list_node(n) and not bounded:
                    h = 'wrap_content'
                if last_big:
                    h = '0dp'
            else:
                h = 'wrap_content'
            if container_kind == 'linear':
                self.size(n, h=h)
                if last_big:
                    n.attrs['android:layout_weight'] = '1'
            elif container_kind == 'relative':
                self.size(n, h='match_parent' if last_big else h)
                if prev is not None:
                    n.attrs['android:layout_below'] = '@id/' + prev.rid
            elif container_kind == 'constraint':
                if n.fq and is_a(n.fq, 'androidx.constraintlayout.widget.ConstraintHelper'):
                    self.size(n, 'wrap_content', 'wrap_content')
                    n.attrs.pop('android:minWidth', None)
                    continue
                if getattr(n, 'fq', None) == 'android.view.View' and not self.screen and 'clicked' in self.facts.get(n.rid, ()) and \
                        not re.fullmatch(r'(?:[a-z]{1,2}_)?(?:base|root)', n.rid):  # (an item's clicked plain View, its card: behind its views, as high as the item)
                    self.size(n, w='0dp')
                    n.attrs.update({'android:layout_height': '0dp', 'app:layout_constraintStart_toStartOf': 'parent', 'app:layout_constraintEnd_toEndOf': 'parent',
                                    'app:layout_constraintTop_toTopOf': 'parent', 'app:layout_constraintBottom_toBottomOf': 'parent'})
                    self.uses_app = True
                    continue
                self.size(n, w='0dp' if not n.attrs.get('android:minWidth') else 'wrap_content', h=h)
                self.uses_app = True
                # (a clicked image's word spans the image alone: where the code hides the image, its word goes too)
                side = '@id/' + prev.rid if prev is not None and n.rid == 'word_' + prev.rid else 'parent'
                n.attrs['app:layout_constraintStart_toStartOf'] = side
                if 'android:minWidth' not in n.attrs:
                    n.attrs['app:layout_constraintEnd_toEndOf'] = side
                n.attrs['app:layout_constraintTop_toBottomOf' if prev is not None else 'app:layout_constraintTop_toTopOf'] = \
                    ('@id/' + prev.rid) if prev is not None else 'parent'
                if last_big:
                    n.attrs['app:layout_constraintBottom_toBottomOf'] = 'parent'
                if getattr(n, 'boxed', False):  # (twice as high as the image is wide: none at all while the image is gone)
                    n.attrs.update({'android:layout_height': '0dp', 'app:layout_constraintDimensionRatio': 'H,1:2'})
                elif self.sized_window and side != 'parent' and 'android:visibility' not in prev.attrs and \
                        not self.calls(prev.rid, 'toggled') and not self.calls(prev.rid, 'invisible'):  # (in a window of a set height: beside the image, taking no height; not one the code hides, where the word must span it)
                    for k in ('app:layout_constraintStart_toStartOf', 'app:layout_constraintEnd_toEndOf', 'app:layout_constraintTop_toBottomOf'):
                        n.attrs.pop(k, None)
                    n.attrs.update({'android:layout_width': 'wrap_content', 'app:layout_constraintStart_toEndOf': side,
                                    'app:layout_constraintTop_toTopOf': side, 'app:layout_constraintBottom_toBottomOf': side})
                    continue
            else:
                self.size(n, h=h)
            prev = n
        return order

    def nest_radios(self, nodes):
        groups = [n for n in nodes if n.fq and is_a(n.fq, 'android.widget.RadioGroup')]
        radios = [n for n in nodes if n.fq and is_a(n.fq, 'android.widget.RadioButton')]
        if not groups or not radios:
            return nodes
        for r in radios:
            best = max(groups, key=lambda g: len(os.path.commonprefix([g.rid, r.rid])))
            best.children.append(r)
        for g in groups:
            for r in g.children:
                self.size(r, 'wrap_content', 'wrap_content')
            g.attrs['android:orientation'] = 'horizontal'
        return [n for n in nodes if n not in radios]

    def build(self):
        nodes, by_id, hosts = [], {}, []
        for rid, fq, inc, parents in self.children:
            if not parents or not any(p in by_id or p in [c[0] for c in self.children if not c[3]] for p in parents):
                n = self.view(rid, fq, inc)
                nodes.append(n)
                by_id.setdefault(rid, n)
        for rid, fq, inc, parents in self.children:
            if rid in by_id or not parents:
                continue
            for p in parents:
                h = by_id.get(p)
                if h is None:
                    continue
                if h.fq == 'android.view.View':
                    h.tag, h.fq = 'LinearLayout', 'android.widget.LinearLayout'
                if not h.fq or kind_of(h.fq) in ('none', 'leaf'):
                    self.notes.append('%s: %s is looked up inside %s (%s), which holds no children' % (self.name, rid, p, h.fq))
                    if rid not in by_id:
                        n = self.view(rid, fq, inc)
                        nodes.append(n)
                        by_id[rid] = n
                    continue
                h.nested = getattr(h, 'nested', []) + [self.view(rid, fq, inc)]
                if h not in hosts:
                    hosts.append(h)
        for h in hosts:
            k = kind_of(h.fq)
            if k == 'linear':
                h.attrs['android:orientation'] = 'vertical'
                h.children = self.place('linear', h.nested, False)
            elif k in ('relative', 'constraint'):
                h.children = self.place(k, h.nested, False)
            else:
                inner = Node('LinearLayout', {'android:layout_width': 'match_parent', 'android:layout_height': 'wrap_content',
                                              'android:orientation': 'vertical'})
                inner.children = self.place('linear', h.nested, False)
                h.children = [inner]
        nodes = self.nest_radios(nodes)
        refresh = [n for n in nodes if n.fq and is_a(n.fq, 'androidx.swiperefreshlayout.widget.SwipeRefreshLayout') and not n.children]
        lists = [n for n in nodes if is_list_node(n)]
        if len(refresh) == 1 and len(lists) == 1:  # the list that the refresh layout pulls
            self.size(lists[0], h='match_parent')
            refresh[0].children = [lists[0]]
            nodes.remove(lists[0])
        nodes = self.wrapped(nodes)
        self.labelled(nodes)
        if not self.merge:
            nodes = self.boxed(nodes)
        root_h = 'match_parent' if self.screen else 'wrap_content'
        page = self.over_page(nodes)
        if page:
            return page
        if self.merge:
            root = Node('merge')
            nodes = self.pictured(nodes)
            self.place('other', nodes, False)
            root.children = nodes
            return root
        self.root_fq = CLASSES.concrete(self.root_fq)
        kind = kind_of(self.root_fq)
        if kind == 'leaf' and nodes and not CLASSES.known(self.root_fq):
            kind = 'direct'  # a view class nobody wrote yet that the binding searches below
        root = Node(xml_name(self.root_fq), {'android:layout_width': 'match_parent', 'android:layout_height': root_h})
        if self.root_fq.startswith('com.google.android.material.') and not self.root_fq.startswith(('com.google.android.material.appbar.', 'com.google.android.material.tabs.')):
            root.attrs['android:theme'] = '@style/Theme.MaterialComponents.Light'
        bounded = self.screen
        if bounded and kind in ('linear', 'relative', 'constraint', 'wrap') and self.tall(nodes):
            nodes = self.scrolling(nodes)
        slid = [n for n in nodes if self.slid(n)] if kind == 'linear' else []
        if slid:  # (a row that slides: its views as wide as the list, its delete its last child, past its right edge)
            rest = self.place('linear', [n for n in nodes if n not in slid], False)
            box = rest[0] if len(rest) == 1 else Node('LinearLayout', {'android:layout_width': 'match_parent',
                                                                       'android:layout_height': 'wrap_content', 'android:orientation': 'vertical'})
            box.children = box.children if len(rest) == 1 else rest
            for n in slid:
                self.size(n, '80dp', 'match_parent')
                n.attrs['android:gravity'] = 'center'
            root.children = [box] + slid
        elif kind == 'linear':
            root.attrs['android:orientation'] = 'vertical'
            root.children = self.place('linear', nodes, bounded)
        elif kind in ('relative', 'constraint'):
            root.children = self.place(kind, nodes, bounded)
        elif kind == 'direct':
            root.children = self.place('other', nodes, False)
        elif kind in ('wrap', 'single'):
            if not nodes:
                return root
            inner = Node('LinearLayout', {'android:layout_width': 'match_parent',
                                          'android:layout_height': 'match_parent' if (bounded and kind == 'wrap') else 'wrap_content',
                                          'android:orientation': 'vertical'})
            inner.children = self.place('linear', nodes, bounded and kind == 'wrap')
            root.children = [inner]
        else:
            if nodes:
                self.notes.append('%s: root %s holds no children; left out: %s' % (self.name, self.root_fq, ', '.join(n.rid for n in nodes)))
        return root


    def over_page(self, nodes):
        """A screen's view that draws itself and that the code hands the display's size as its drawing area (a size read
        from DisplayMetrics' heightPixels: the view scales the picture's pixels to it from the page's corner) fills the
        page in a FrameLayout, over the layout's pictures that no click takes (stretched over the page, the background,
        bg, below), and the other views stand on top of it in a column at the page's bottom end."""
        views = [n for n in nodes if getattr(n, 'fq', None) and draws_itself(n.fq) and self.calls(n.rid, 'display')]
        if not self.screen or self.merge or len(views) != 1 or self.root_fq != 'android.widget.LinearLayout':
            return None
        pics = sorted((n for n in nodes if getattr(n, 'fq', None) and is_a(n.fq, 'android.widget.ImageView') and 'clicked' not in self.facts.get(n.rid, ())),
                      key=lambda n: 'bg' not in n.rid.split('_'))
        column = Node('LinearLayout', {'android:layout_width': 'wrap_content', 'android:layout_height': 'wrap_content',
                                       'android:layout_gravity': 'bottom|end', 'android:orientation': 'vertical'})
        column.children = self.place('linear', [n for n in nodes if n not in pics + views], False)
        for n in pics + views:
            self.size(n, h='match_parent')
            n.attrs.update({'android:layout_width': 'match_parent', 'android:layout_height': 'match_parent'})
            for k in ('android:minWidth', 'android:minHeight'):
                n.attrs.pop(k, None)
        for n in pics:
            n.attrs['android:scaleType'] = 'fitXY'
        self.notes.append('%s: %s fills the page over %s' % (self.name, views[0].rid, ', '.join(n.rid for n in pics) or '-'))
        return Node('FrameLayout', {'android:layout_width': 'match_parent', 'android:layout_height': 'match_parent'},
                    pics + views + ([column] if column.children else []))

    def tall(self, nodes):
        """Whether a screen's column is taller than a phone (740 dp less its bars): the views that it shows, from the
        start or later (a mode's controls, a list that the code fills and shows), at the heights that views of their kind
        take, 240 dp for each big view but the last, and room for the last one, which takes the rest; a column that the
        code fills with full-width views (pictures), and a list as tall as all its rows (rows_unbounded), are as tall as a phone."""
        def est(n):
            fq = getattr(n, 'fq', None)
            if getattr(n, 'column', False) or fq and rows_unbounded(fq):
                return 740  # (the full-width views that the code adds, pictures at the phone's width, or a list's every row: as tall as a phone)
            if n.children:
                return sum(est(c) for c in n.children)
            if n.tag == 'include':
                return 48
            if not fq:
                return 48 if n.tag == 'TextView' else 0  # (a clicked row's word, padded)
            if is_a(fq, 'android.widget.EditText') or is_a(fq, BUTTON_BASE):
                return 48
            if is_a(fq, 'android.widget.CompoundButton') or is_a(fq, 'android.widget.ImageView') or fq.endswith(('ImageView', 'ImageButton')):
                return 32
            if is_a(fq, 'android.widget.TextView'):
                return 24
            if fq == 'android.view.View' or kind_of(fq) != 'leaf':
                return 1 if fq == 'android.view.View' else 0
            return 32
        small = sum(est(n) for n in nodes if not n.big or rows_unbounded(getattr(n, 'fq', None)))
        big = [n for n in nodes if n.big and not rows_unbounded(getattr(n, 'fq', None))]
        return small + 240 * max(len(big) - 1, 0) + (160 if big else 0) > 640

    def scrolling(self, nodes):
        """A column taller than the phone scrolls: its views go into a NestedScrollView that takes the rest of the
        screen, but for those whose layout params the code casts to the root's type, which stay beside it."""
        scroll_fq = 'androidx.core.widget.NestedScrollView'
        stay = [n for n in nodes if any(isinstance(f, tuple) and f[0] == 'parent' and is_a(CLASSES.concrete(self.root_fq), f[1])
                                        for f in self.facts.get(getattr(n, 'rid', None), ()))]
        inner = Node('LinearLayout', {'android:layout_width': 'match_parent', 'android:layout_height': 'wrap_content',
                                      'android:orientation': 'vertical'})
        inner.children = self.place('linear', [n for n in nodes if n not in stay], False)
        scroll = Node(xml_name(scroll_fq), {}, [inner])
        scroll.fq, scroll.big, scroll.rid = scroll_fq, True, None
        self.notes.append('%s: its column scrolls' % self.name)
        return stay + [scroll]

    def wheels(self, n):
        """The wheels of one picker (year, month, day; province, city, district) stand side by side: a LinearLayout that
        holds two wheels or more and nothing else lays them out in a row, each an equal share of its width."""
        for c in n.children:
            self.wheels(c)
        if n.tag == 'LinearLayout' and len(n.children) > 1 and all((getattr(c, 'fq', None) or '').endswith('WheelView') for c in n.children):
            n.attrs['android:orientation'] = 'horizontal'
            for c in n.children:
                c.attrs.update({'android:layout_width': '0dp', 'android:layout_weight': '1'})
            self.notes.append('%s: its wheels stand side by side' % self.name)


def fragment_containers(lks):
    """The ids of a layout that the code puts fragments in (transaction.replace/add(R.id.x, ...))."""
    return {lk.id for lk in lks if lk.method in ('replace', 'add')}


def flow_items(sources):
    """The layouts of the items of a list that a flow layout manager lays out, in rows: one of the app's layout managers
    that gives its items their own width (generateDefaultLayoutParams: WRAP_CONTENT), as FlowLayoutManager. They are
    what the adapters that the code sets on such a list inflate (R.layout.x, XBinding.inflate); they wrap their content,
    so that their words flow in rows rather than stand one a line (a word of full width fills its row)."""
    flows = {os.path.basename(s.path).split('.')[0] for s in sources if re.search(
        r'generateDefaultLayoutParams\s*\(\s*\)[^{]*\{\s*return\s+(?:new\s+)?[\w.]*LayoutParams\s*\(\s*(?:[\w.]*\.)?WRAP_CONTENT\b', s.blank)}
    out = set()
    for s in sources:
        for flow in flows:
            if not re.search(r'\b%s\s*\(' % flow, s.blank):
                continue
            made = [flow + r'\s*\('] + [re.escape(v) + r'\b' for v in re.findall(r'\b(\w+)\s*=\s*(?:new\s+)?%s\s*\(' % flow, s.blank)]
            out |= managed_items(s, made)
    return out


def managed_items(s, made):
    """The layouts that the adapters inflate which the source s sets on the lists whose layout manager is one of made."""
    out = set()
    for lst in re.findall(r'([\w.]+?)\s*(?:\.\s*setLayoutManager\s*\(|\.\s*layoutManager\s*=)\s*(?:new\s+)?(?:%s)' % '|'.join(made), s.blank):
        for ad in re.findall(r'%s\s*(?:\.\s*setAdapter\s*\(|\.\s*adapter\s*=)\s*(?:new\s+)?(\w+)' % re.escape(lst), s.blank):
            m = re.search(r'\b%s\s*=\s*(?:new\s+)?([A-Z]\w*)\s*[(<]' % ad, s.blank)
            fq = resolve(m.group(1) if m else ad, s, CLASSES)
            if fq in CLASSES.src_super:
                a = CLASSES.src_super[fq][0].blank
                out |= set(re.findall(r'\bR\.layout\.(\w+)', a)) | {binding_layout_name(b) for b in re.findall(r'\b(\w+Binding)\s*\.\s*inflate\b', a)}
    return out


def side_items(sources):
    """The layouts of the items that the code lays side by side: what the adapters inflate that it sets on a list whose
    LinearLayoutManager is horizontal (setOrientation(HORIZONTAL), or HORIZONTAL given to its constructor), and what it
    inflates into a LinearLayout that it makes, leaves horizontal and fills (new LinearLayout(...), addView). Their root
    wraps its width (its views keep theirs within it): an item of full width fills the row, and those after it get none."""
    out = set()
    for s in sources:
        b = s.blank
        turned = [re.escape(v) + r'\b' for v, args in re.findall(r'\b(\w+)\s*=\s*(?:new\s+)?LinearLayoutManager\s*\(([^;{}=]*)', b)
                  if re.search(r'\bHORIZONTAL\b', args) or re.search(r'\b%s\s*\.\s*(?:setOrientation\s*\(|orientation\s*=)\s*[\w.]*HORIZONTAL\b' % v, b)]
        out |= managed_items(s, turned + [r'LinearLayoutManager\s*\([^;\n]*HORIZONTAL\b'])
        for v in re.findall(r'\b(\w+)\s*=\s*(?:new\s+)?LinearLayout\s*\(', b):
            if re.search(r'\b%s\s*\.\s*(?:setOrientation\s*\(|orientation\s*=)\s*[\w.]*VERTICAL\b' % v, b) or \
                    not re.search(r'\b%s\s*\.\s*addView\s*\(' % v, b):
                continue
            out |= set(re.findall(r'\binflate\s*\(\s*R\.layout\.(\w+)\s*,\s*%s\b' % v, b))
            out |= {binding_layout_name(x) for x in re.findall(r'\b(\w+Binding)\s*\.\s*inflate\s*\(\s*\w+\s*,\s*%s\b' % v, b)}
    return out


def slide_items(sources):
    """The layouts of the rows of a list that slides a row to show its last child past its right edge: one of the app's
    RecyclerViews that scrolls a row by its last child's width, as SlideRecyclerView. They are what the adapters that
    the code sets on a field of that class (its own or a binding's) inflate; their delete is that last child."""
    slides = {os.path.basename(s.path).split('.')[0] for s in sources if re.search(r'\bextends\s+RecyclerView\b', s.blank)
              and re.search(r'getChildCount\s*\(\s*\)\s*-\s*1\b', s.blank) and re.search(r'\.\s*scrollTo\s*\(', s.blank)}
    fields = {}  # field name -> the classes that declare it of a sliding list's class
    for s in sources:
        for slide in slides:
            for f in re.findall(r'\b%s\s+(\w+)\s*[;=,)]' % slide, s.blank) + re.findall(r'\b(\w+)\s*:\s*%s\b' % slide, s.blank):
                fields.setdefault(f, set()).add(os.path.basename(s.path).split('.')[0])
    out = set()
    for s in sources:
        for lst, ad in re.findall(r'([\w.]+?)\s*(?:\.\s*setAdapter\s*\(|\.\s*adapter\s*=)\s*(?:new\s+)?(\w+)', s.blank):
            field = lst.split('.')[-1]
            if not any(c == os.path.basename(s.path).split('.')[0] or re.search(r'\b%s\b' % c, s.blank) for c in fields.get(field, ())):
                continue
            m = re.search(r'\b%s\s*=\s*(?:new\s+)?([A-Z]\w*)\s*[(<]' % ad, s.blank)
            fq = resolve(m.group(1) if m else ad, s, CLASSES)
            if fq in CLASSES.src_super:
                a = CLASSES.src_super[fq][0].blank
                out |= set(re.findall(r'\bR\.layout\.(\w+)', a)) | {binding_layout_name(b) for b in re.findall(r'\b(\w+Binding)\s*\.\s*inflate\b', a)}
    return out


def hands_attrs_on(fq):
    """Whether a view group class (or a project class it extends) makes the view inside it from its own XML
    attributes (new ListView(context, attrs)): that view is hidden with it and stays so when the code
    shows the outer one."""
    if kind_of(fq) == 'leaf':
        return False
    for c in CLASSES.chain(fq):
        if c in CLASSES.src_super:
            s, sc = CLASSES.src_super[c]
            if re.search(r'\bnew\s+[\w.]+\s*\(\s*\w+\s*,\s*attrs\s*\)', s.blank[sc.body:sc.end]):
                return True
    return False


def is_list_node(n):
    return bool(n.fq) and is_list(n.fq)


REMOTE_OK = ('FrameLayout', 'LinearLayout', 'RelativeLayout', 'GridLayout', 'AnalogClock', 'Button',
             'Chronometer', 'ImageButton', 'ImageView', 'ProgressBar', 'TextView', 'ViewFlipper',
             'ListView', 'GridView', 'StackView', 'AdapterViewFlipper', 'ViewStub')


def remote_type(fq):
    n = xml_name(fq)
    if n in REMOTE_OK:
        return fq
    if is_a(fq, 'android.widget.TextView'):
        return 'android.widget.TextView'
    if is_a(fq, 'android.widget.ImageView'):
        return 'android.widget.ImageView'
    if is_a(fq, 'android.widget.ProgressBar'):
        return 'android.widget.ProgressBar'
    return 'android.widget.FrameLayout'


# ---------------------------------------------------------------- values

PALETTE = ['#2F80ED', '#27AE60', '#F2994A', '#EB5757', '#9B51E0', '#56CCF2', '#F2C94C', '#6FCF97',
           '#BB6BD9', '#2D9CDB', '#219653', '#F25C54', '#FF8A65', '#4DB6AC', '#7986CB', '#A1887F']
ACTIVE_STATES = {'selected', 'select', 'sel', 'checked', 'check', 'pressed', 'press', 'on', 'true', 'yes', 'right',
                 'correct', 'play', 'open', 'enable', 'enabled', 'active', 'light', 'focus', 'focused', 'h', 'hl', 'highlight'}
PASSIVE_STATES = {'normal', 'nor', 'unselected', 'unselect', 'unsel', 'off', 'false', 'no', 'unchecked', 'uncheck',
                  'disable', 'disabled', 'gray', 'grey', 'close', 'default', 'n', 'dis'}
OTHER_STATES = {'pause', 'stop', 'error', 'wrong', 'dark', 'half'}


def stable_colour(name):
    h = int(hashlib.md5(name.encode()).hexdigest(), 16)
    base = PALETTE[h % len(PALETTE)]
    r, g, b = (int(base[i:i + 2], 16) for i in (1, 3, 5))
    d = (h >> 8) % 48 - 24
    return '#%02X%02X%02X' % tuple(max(0, min(255, c + d)) for c in (r, g, b))


def drawable_colour(name):
    """Stable colour from the name; the states of one control (x_selected / x_normal ...) clearly apart."""
    toks = re.split(r'_', name.lower())
    for i in range(len(toks) - 1, -1, -1):
        t = toks[i]
        if t in ACTIVE_STATES or t in PASSIVE_STATES or t in OTHER_STATES:
            stem = '_'.join(toks[:i] + toks[i + 1:])
            base = stable_colour(stem)
            if t in ACTIVE_STATES:
                return base
            if t in PASSIVE_STATES:
                return '#C4C4C4'
            return '#' + base[5:7] + base[1:3] + base[3:5]  # the same colour with its channels turned: another hue
    return stable_colour(name)


NAMED = {'white': '#FFFFFF', 'black': '#000000', 'red': '#F44336', 'green': '#4CAF50', 'blue': '#2196F3',
         'yellow': '#FFC107', 'orange': '#FF9800', 'gray': '#999999', 'grey': '#999999', 'grays': '#999999',
         'pink': '#E91E63', 'purple': '#9C27B0', 'brown': '#795548', 'cyan': '#00BCD4',
         'transparent': '#00000000', 'deepblue': '#1A3A8F'}


def colour_value(name):
    low = name.lower()
    m = re.match(r'^c([0-9a-f]{2,8})$', low)
    if m:
        h = m.group(1)
        h = {2: h * 3, 4: h[:2] * 2 + h[2:], 5: h + h[-1], 7: h[:6]}.get(len(h), h)
        return '#' + h.upper()
    m = re.search(r'(?:^|_)([0-9a-f]{8}|[0-9a-f]{6}|[0-9a-f]{3})$', low)
    if m and (low.startswith(('pub_color', 'color', 'c_')) or re.match(r'^[0-9a-f_]+$', low) or '_' in low):
        return '#' + m.group(1).upper()
    m = re.match(r'^c([0-9a-f]{2,8})$', low)
    if m:
        h = m.group(1)
        if len(h) == 2:
            return '#' + (h * 3).upper()
        if len(h) == 5:
            h = h + h[-1]
        if len(h) in (3, 6, 8):
            return '#' + h.upper()
    m = re.search(r'(?:^|_)(?:gray|grey)_?([0-9a-f]{2})$', low)
    if m:
        return '#' + (m.group(1) * 3).upper()
    m = re.match(r'^(\w+?)_(\d{2})$', low)
    if m and m.group(1) in ('crystal', 'white', 'black', 'transparent'):
        a = int(int(m.group(2)) * 255 / 100)
        base = {'black': '000000'}.get(m.group(1), 'FFFFFF')
        return '#%02X%s' % (a, base)
    toks = [t for t in re.split(r'[_\d]+', low) if t]
    if any(t.startswith('transparent') for t in toks):
        return '#00000000'
    if any(t.startswith('unselect') for t in toks) or 'none' in low:
        return '#999999'
    for t in toks:
        if t in NAMED:
            return NAMED[t]
    for t in toks:
        for k, v in NAMED.items():
            if len(k) > 3 and k in t:
                return NAMED[k]
    if any(t in ('text', 'txt', 'font', 'content', 'title', 'header') for t in toks):
        return '#333333'
    if any(t in ('bg', 'background', 'bgcolor', 'line', 'divider') for t in toks):
        return '#F5F5F5'
    if any(t in ('select', 'selected', 'main', 'theme', 'primary', 'accent', 'login', 'play') for t in toks):
        return '#2F80ED'
    return stable_colour(name)


STRING_WORDS = {
    'prompt': '提示', 'cancel': '取消', 'confirm': '确定', 'confirm1': '确认', 'net_error': '网络异常，请稍后重试',
    'aca_hint': '确定要提交借阅申请吗？', 'activity_cancel_hint': '确定要取消报名吗？',
    'activity_submit_hint': '确定要提交报名吗？', 'at_once_add': '立即添加', 'change_pwd_newpwd': '请输入新密码',
    'change_pwd_newpwd_again': '请再次输入新密码', 'change_pwd_oldpwd': '请输入原密码', 'class_manage': '班级管理',
    'comment_detail': '点评详情', 'competition_verify': '参赛审核', 'complete_task': '完成任务',
    'complete_today_task': '完成今日任务', 'completed': '已完成', 'completed_today_task': '今日任务已完成',
    'course_cancel_hint': '确定要修改收货地址吗？', 'delay_submit_fail_continue': '继续阅读',
    'delay_submit_fail_msg': '续借失败，可重新购买', 'delay_submit_fail_rebuy': '重新购买',
    'delay_submit_hint': '确定要续借吗？', 'exit_ok_btn': '确定', 'forget_new_phone_tip': '请输入新手机号',
    'forget_password_finishsure_tip': '请输入新密码', 'forget_password_finishsureagain_tip': '请再次输入新密码',
    'forget_password_tip': '请输入验证码', 'forget_phone_tip': '请输入手机号', 'frequent_operation': '操作太频繁，请稍后再试',
    'go_complete': '去完成', 'gotolistensong': '去听歌', 'gotostudy': '去学习', 'homework_submit_hint': '请先完成作业再提交',
    'join_class_warn': '加入班级后才能报名', 'learn_task': '学习任务', 'learning_settings': '学习设置',
    'login_password_tip': '请输入密码', 'login_phone_tip': '请输入手机号', 'message_detail': '消息详情',
    'my_school': '我的学校', 'my_student': '我的学生', 'order_cancel_hint': '确定要取消订单吗？', 'processing': '学习中',
    'restart_learning': '重新学习', 'start_learning': '开始学习', 'student_manage': '学生管理',
    'study_progress': '学习进度', 'transfer_select_confirm': '确认选择', 'transfer_select_have': '已选择',
    'tuition_manage': '学费管理', 'yuyin_submit': '我们将通过电话语音告诉您验证码，请注意接听',
}
WORDS = {'prompt': '提示', 'cancel': '取消', 'confirm': '确定', 'net': '网络', 'error': '错误', 'hint': '提示',
         'submit': '提交', 'login': '登录', 'password': '密码', 'pwd': '密码', 'phone': '手机号', 'tip': '提示',
         'my': '我的', 'school': '学校', 'student': '学生', 'class': '班级', 'manage': '管理', 'task': '任务',
         'learn': '学习', 'learning': '学习', 'study': '学习', 'complete': '完成', 'completed': '已完成',
         'today': '今日', 'start': '开始', 'restart': '重新', 'message': '消息', 'detail': '详情', 'comment': '点评',
         'order': '订单', 'course': '课程', 'settings': '设置', 'progress': '进度', 'new': '新', 'old': '原',
         'again': '再次', 'select': '选择', 'have': '已', 'add': '添加', 'at': '', 'once': '立即', 'go': '去',
         'homework': '作业', 'join': '加入', 'warn': '提醒', 'exit': '退出', 'ok': '确定', 'btn': '',
         'processing': '进行中', 'frequent': '频繁', 'operation': '操作', 'verify': '审核', 'competition': '比赛',
         'tuition': '学费', 'transfer': '转让', 'delay': '续借', 'fail': '失败', 'continue': '继续', 'rebuy': '重新购买',
         'msg': '消息', 'the': '', 'of': '', 'to': '', 'and': '和'}


def string_value(name):
    if name in STRING_WORDS:
        return STRING_WORDS[name]
    toks = [t for t in re.split(r'[_\d]+', name.lower()) if t]
    words = [WORDS.get(t, t) for t in toks]
    return ''.join(words) or name


def dimen_value(name, ctx):
    m = re.match(r'^(dp|dip|sp|px)_(\d+)(?:_(\d+))?$', name)
    if m:
        v = m.group(2) + ('.' + m.group(3) if m.group(3) else '')
        return v + {'dip': 'dp'}.get(m.group(1), m.group(1))
    m = re.search(r'(\d+)(?:_(\d+))?_?(dp|dip|sp|px)$', name)
    if m:
        return m.group(1) + ('.' + m.group(2) if m.group(2) else '') + {'dip': 'dp'}.get(m.group(3), m.group(3))
    if 'width' in name or 'sw' in name:
        return '360dp'
    if 'length' in name or 'height' in name:
        return '640dp'
    m = re.search(r'(\d+)', name)
    return (m.group(1) if m else '8') + 'dp'


def anim_xml(name):
    low = name.lower()
    dur = '300'
    head = '<?xml version="1.0" encoding="utf-8"?>\n'
    ns = 'xmlns:android="%s"' % ANDROID_NS
    if 'rotate' in low or 'loading' in low:
        deg = '720' if 'twice' in low else '360'
        rep = '' if 'twice' in low or 'rotate_animation' in low and 'loading' not in low else '\n    android:repeatCount="infinite"'
        return head + ('<rotate %s\n    android:duration="1000"\n    android:fromDegrees="0"\n    android:toDegrees="%s"\n'
                       '    android:pivotX="50%%"\n    android:pivotY="50%%"\n    android:interpolator="@android:anim/linear_interpolator"%s />\n') % (ns, deg, rep)
    d = None
    for key, val in (('left', 'x-'), ('right', 'x+'), ('top', 'y-'), ('up', 'y-'), ('bottom', 'y+'), ('down', 'y+')):
        if re.search(r'(?:^|_)%s(?:_|$)' % key, low) or low.endswith(key):
            d = val
            break
    out = bool(re.search(r'(?:^|_)(out|exit|hide|dismiss)(?:_|$)', low)) or low.endswith('out')
    if d:
        axis, sign = d[0].upper(), d[1]
        off = ('-' if sign == '-' else '') + '100%'
        frm, to = ('0', off) if out else (off, '0')
        return head + '<translate %s\n    android:duration="%s"\n    android:from%sDelta="%s"\n    android:to%sDelta="%s" />\n' % (ns, dur, axis, frm, axis, to)
    if 'zoom' in low or 'scale' in low:
        small = '0.8'
        zin = not (low.endswith('out') or 'zoomout' in low)
        frm, to = (small, '1.0') if zin else ('1.0', small)
        return head + ('<scale %s\n    android:duration="%s"\n    android:fromXScale="%s"\n    android:toXScale="%s"\n'
                       '    android:fromYScale="%s"\n    android:toYScale="%s"\n    android:pivotX="50%%"\n    android:pivotY="50%%" />\n') % (ns, dur, frm, to, frm, to)
    if 'second' in low or out or 'fade_out' in low:
        frm, to = '1.0', '0.0'
    elif 'normal' in low:
        frm, to = '1.0', '1.0'
    else:
        frm, to = '0.0', '1.0'
    return head + '<alpha %s\n    android:duration="%s"\n    android:fromAlpha="%s"\n    android:toAlpha="%s" />\n' % (ns, dur, frm, to)


def style_entry(name, uses):
    low = name.lower()
    items = []
    if 'animation' in low or uses.get('anim'):
        return '    <style name="%s">\n        <item name="android:windowEnterAnimation">@android:anim/fade_in</item>\n' \
               '        <item name="android:windowExitAnimation">@android:anim/fade_out</item>\n    </style>\n' % name
    if uses.get('picture'):
        return '    <style name="%s" parent="Theme.AppCompat.Light.NoActionBar" />\n' % name
    parent = 'Theme.AppCompat.Light.Dialog'
    items.append(('android:windowNoTitle', 'true'))
    items.append(('windowNoTitle', 'true'))
    if 'full' in low:
        items.append(('android:windowFullscreen', 'false'))
        items.append(('android:windowIsFloating', 'false'))
        items.append(('android:windowBackground', '@android:color/transparent'))
    else:
        items.append(('android:windowBackground', '@android:color/transparent'))
        items.append(('android:windowIsFloating', 'true'))
    if 'noneblack' in low or 'gif' in low or 'loading' in low:
        items.append(('android:backgroundDimEnabled', 'false'))
    else:
        items.append(('android:backgroundDimEnabled', 'true'))
    if 'actionsheet' in low:
        items.append(('android:windowAnimationStyle', '@android:style/Animation.InputMethod'))
    body = ''.join('        <item name="%s">%s</item>\n' % kv for kv in items)
    return '    <style name="%s" parent="%s">\n%s    </style>\n' % (name, parent, body)


# ---------------------------------------------------------------- png / wav


def png_bytes(colour, w=24, h=24):
    c = colour.lstrip('#')
    if len(c) == 8:
        a, r, g, b = (int(c[i:i + 2], 16) for i in (0, 2, 4, 6))
    else:
        r, g, b = (int(c[i:i + 2], 16) for i in (0, 2, 4))
        a = 255
    row = b'\x00' + bytes((r, g, b, a)) * w
    raw = row * h

    def chunk(t, d):
        return struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    return b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 6, 0, 0, 0)) + \
        chunk(b'IDAT', zlib.compress(raw, 9)) + chunk(b'IEND', b'')


def gif_bytes(colour, w=24, h=24):
    """A one-colour GIF89a: every pixel is entry 0 of a two-colour table; the LZW data sends a clear code
    before each pair of pixels, so the codes stay 3 bits wide."""
    c = colour.lstrip('#')[-6:]
    table = bytes(int(c[i:i + 2], 16) for i in (0, 2, 4)) + b'\xff\xff\xff'
    codes = []
    for i in range(w * h):
        if i % 2 == 0:
            codes.append(4)  # clear
        codes.append(0)
    codes.append(5)  # end of information
    bits = n = 0
    data = bytearray()
    for code in codes:
        bits |= code << n
        n += 3
        while n >= 8:
            data.append(bits & 0xff)
            bits >>= 8
            n -= 8
    if n:
        data.append(bits & 0xff)
    blocks = b''.join(bytes([len(data[i:i + 255])]) + bytes(data[i:i + 255]) for i in range(0, len(data), 255))
    return b'GIF89a' + struct.pack('<HHBBB', w, h, 0x80, 0, 0) + table + \
        b',' + struct.pack('<HHHHB', 0, 0, w, h, 0) + b'\x02' + blocks + b'\x00;'


def wav_bytes(ms=200, rate=8000):
    n = rate * ms // 1000
    data = b'\x80' * n
    return b'RIFF' + struct.pack('<I', 36 + n) + b'WAVEfmt ' + struct.pack('<IHHIIHH', 16, 1, 1, rate, rate, 1, 8) + \
        b'data' + struct.pack('<I', n) + data


def anim_list_xml(name):
    a, b = drawable_colour(name), stable_colour(name + '_2')
    c = stable_colour(name + '_3')
    frames = ''.join('    <item android:duration="200">\n        <shape android:shape="rectangle">\n'
                     '            <solid android:color="%s" />\n            <size android:width="24dp" android:height="24dp" />\n'
                     '        </shape>\n    </item>\n' % col for col in (a, b, c))
    return '<?xml version="1.0" encoding="utf-8"?>\n<animation-list xmlns:android="%s"\n    android:oneshot="false">\n%s</animation-list>\n' % (ANDROID_NS, frames)


# ---------------------------------------------------------------- existing resources


def existing_names(res_dirs, skip_files=()):
    names = collections.defaultdict(set)
    for d in res_dirs:
        if not os.path.isdir(d):
            continue
        for sub in sorted(os.listdir(d)):
            sd = os.path.join(d, sub)
            if not os.path.isdir(sd):
                continue
            t = sub.split('-')[0]
            for f in sorted(os.listdir(sd)):
                p = os.path.join(sd, f)
                if os.path.abspath(p) in skip_files or f.startswith('.'):
                    continue
                if t == 'values':
                    try:
                        s = open(p, encoding='utf-8').read()
                    except Exception:
                        continue
                    for m in re.finditer(r'<(string|color|dimen|style|attr|declare-styleable|integer|bool|array|string-array|integer-array|plurals|item|drawable|fraction|id)\b([^>]*)>', s):
                        tag, attrs = m.groups()
                        nm = re.search(r'\bname="([^"]+)"', attrs)
                        if not nm:
                            continue
                        n = nm.group(1)
                        if tag == 'item':
                            ty = re.search(r'type="([^"]+)"', attrs)
                            if not ty:
                                continue
                            tag = ty.group(1)
                        tag = {'string-array': 'array', 'integer-array': 'array', 'declare-styleable': 'styleable'}.get(tag, tag)
                        names[tag].add(n if tag in ('style',) else n.replace('.', '_'))
                        if tag == 'style':
                            names['style_'].add(n.replace('.', '_'))
                else:
                    names[t].add(f.split('.')[0])
                    if f.endswith('.xml'):
                        try:
                            s = open(p, encoding='utf-8', errors='replace').read()
                        except Exception:
                            continue
                        for m in re.finditer(r'@\+id/(\w+)', s):
                            names['id'].add(m.group(1))
    return names


# ---------------------------------------------------------------- main

CLASSES = None
KEYWORDS = {'class', 'this', 'super', 'new', 'int', 'package', 'default', 'interface', 'switch', 'case', 'import', 'public', 'static', 'final', 'return', 'if', 'else', 'for', 'while', 'do', 'try', 'catch'}


def main():
    global CLASSES
    ap = argparse.ArgumentParser(description=__doc__.split('\n')[0])
    ap.add_argument('--res', default=os.path.join(ROOT, 'src/main/res'))
    ap.add_argument('--dry-run', action='store_true', help='write nothing, print counts')
    ap.add_argument('--refresh', action='store_true', help='rewrite files that an earlier run wrote')
    ap.add_argument('--report', help='write a report of notes (missing view classes, conflicts)')
    opt = ap.parse_args()
    res = os.path.abspath(opt.res)
    global MANIFEST
    if res != os.path.join(ROOT, 'src/main/res'):
        MANIFEST = os.path.join(os.path.dirname(res), 'resgen.files')

    def walk(d):
        out = []
        for dp, dn, fn in os.walk(d):
            for f in sorted(fn):
                if f.endswith(('.java', '.kt')):
                    out.append(Src(os.path.join(dp, f)))
        return out
    sources = walk(JAVA)
    stub_sources = []
    for d in sorted(glob.glob(os.path.join(ROOT, 'stubs/*/'))):
        if os.path.basename(d.rstrip('/')) != 'server':
            stub_sources += walk(d)
    CLASSES = Classes(sources, stub_sources)
    app_sources = [s for s in sources if not s.foreign_r]

    # references
    refs = collections.defaultdict(lambda: collections.defaultdict(list))
    for s in app_sources:
        for m in re.finditer(r'(?<![\w.])(?:com\.galredex\.pbook\.)?R\.(\w+)\.(\w+)', s.blank):
            if m.group(2) not in KEYWORDS:
                refs[m.group(1)][m.group(2)].append((s, m.start()))

    def digest(path):
        with open(path, 'rb') as f:
            return hashlib.sha1(f.read()).hexdigest()
    manifest = {}  # path -> sha1 of what this tool wrote there (None: not recorded)
    if os.path.exists(MANIFEST):
        for line in open(MANIFEST):
            parts = line.rstrip('\n').split('\t')
            if parts[0].strip():
                manifest[os.path.join(ROOT, parts[0].strip())] = (parts[1].strip() or None) if len(parts) > 1 else None
    gen_values = {os.path.join(res, 'values', 'gen_%s.xml' % k) for k in ('ids', 'colors', 'strings', 'dimens', 'styles', 'attrs')}
    refreshable = set()
    if opt.refresh:
        for path, h in manifest.items():
            if os.path.exists(path) and (h is None or digest(path) == h):
                refreshable.add(path)
            elif os.path.exists(path):
                print('kept, edited since it was written:', os.path.relpath(path, ROOT))
    lib_dirs = [d + 'res' for d in glob.glob(os.path.join(ROOT, 'target/aar/*/')) if 'androidx.test' not in d]
    lib_dirs += glob.glob(os.path.join(ROOT, 'stubs/*/res'))
    lib = existing_names(lib_dirs)
    own = existing_names([res], skip_files={os.path.abspath(p) for p in gen_values | refreshable})
    notes = []
    written = []

    def exists(t, name):
        return name in own.get(t, ()) or name in lib.get(t, ())

    def write(path, data):
        if os.path.exists(path) and path not in refreshable and path not in gen_values:
            return False
        written.append(path)
        if opt.dry_run:
            return True
        os.makedirs(os.path.dirname(path), exist_ok=True)
        mode = 'wb' if isinstance(data, bytes) else 'w'
        with open(path, mode, **({} if mode == 'wb' else {'encoding': 'utf-8'})) as f:
            f.write(data)
        return True

    # ---- bindings
    bindings = {}
    for s in app_sources:
        if s.pkg == BINDING_PKG:
            bd = parse_binding(s, CLASSES)
            if bd:
                bindings[bd.name] = bd
    by_layout = {bd.layout: bd for bd in bindings.values()}

    # ---- code lookups
    per_layout, unassigned, refs_by_src = assign_lookups([s for s in app_sources if s.pkg != BINDING_PKG], bindings, CLASSES)
    for lay, lk in uibean_lookups([s for s in app_sources if s.pkg != BINDING_PKG], refs_by_src):
        per_layout[lay].append(lk)
    casts, remote = root_casts(app_sources)
    top_class = {s.path: s.pkg + '.' + s.top for s in app_sources}
    sized_windows = {s.path for s in app_sources if window_sized(s)}
    lookups_by_src = collections.defaultdict(list)
    for lk in [lk for lks in per_layout.values() for lk in lks] + unassigned:
        if lk not in lookups_by_src[lk.src.path]:
            lookups_by_src[lk.src.path].append(lk)
    START_FLAGS.update(start_flags(app_sources))
    facts_by_src = {s.path: view_facts(s) for s in app_sources if s.pkg != BINDING_PKG}
    screen_titles(app_sources)
    SCREEN_NAMES.update(s.top for s in app_sources if not s.top.endswith('Activity') and is_a(top_class[s.path], 'android.app.Activity'))
    # the files of screen classes; dead: those of a fragment, dialog or popup that no other code makes or opens (also
    # through its nested Builder: new AreaDialog.Builder(this).create(...))
    screens, dead = set(), set()
    for s in app_sources:
        fq = top_class[s.path]
        if any(is_a(fq, base) for base in SCREEN_BASES):
            screens.add(s.path)
            if not is_a(fq, 'android.app.Activity') and not any(
                    o is not s and resolve(m.group(1), o, CLASSES) == fq for o in app_sources if s.top in o.blank
                    for m in re.finditer(r'(?<![\w.])(%s)\s*(?:\(|<|::\s*class\b|\.\s*class\b|\.\s*[a-z]\w*\s*\(|\.\s*Builder\s*\()' % s.top, o.blank)):
                dead.add(s.path)
    # file -> ids that its click handling compares or names -> what the click does
    clicked_ids = collections.defaultdict(lambda: collections.defaultdict(set))
    for s in app_sources:
        b = s.blank
        for m in re.finditer(r'(?:\bcase\s+|==\s*|(addOnClickListener)\s*\(\s*|(@(?:OnClick|Event))\s*\(\s*\{?\s*(?:value\s*=\s*)?)R\.id\.(\w+)|'
                             r'R\.id\.(\w+)(?=\s*(?:,\s*R\.id\.\w+\s*)*->|\s*==\s*\w+\s*\))', b):
            if m.group(1):
                does = ('does', '', ())  # the adapter's child click: handled by the list's listener
            elif m.group(2):  # the annotated method
                k = b.find('{', m.end())
                does = click_does(s, b[b.find(')', m.end()) + 1:k] + balanced(b, k)) if k > 0 else ('does', '', ())
            else:
                does = click_does(s, branch_after(b, m.end()), m.end())
            clicked_ids[s.path][m.group(3) or m.group(4)].add(does)
        for m in re.finditer(r'@(?:OnClick|Event)\s*\(\s*(?:value\s*=\s*)?\{([^}]*)\}', b):
            for rid in re.findall(r'R\.id\.(\w+)', m.group(1)):
                clicked_ids[s.path][rid].add(('does', '', ()))

    # text set by code (binding fields / lookups)
    texted_ids = set()
    binding_users = collections.defaultdict(list)
    for s in app_sources:
        if s.pkg == BINDING_PKG:
            continue
        for bn in set(re.findall(r'\b(\w+Binding)\b', s.blank)):
            if bn in bindings:
                binding_users[bn].append(s)
    progress_ids, imaged_ids = set(), set()
    for s in app_sources:
        for m in re.finditer(r'setText\w*\(\s*R\.id\.(\w+)', s.blank):
            texted_ids.add(m.group(1))
        for m in re.finditer(r'set(?:Progress|Max)\w*\(\s*R\.id\.(\w+)', s.blank):
            progress_ids.add(m.group(1))
        for m in re.finditer(r'(?:setImage\w*|load\w*)\(\s*R\.id\.(\w+)', s.blank):
            imaged_ids.add(m.group(1))

    TEXT_CALLS = r'(?:setText\s*\(|text\s*=|setTextRes|setHint)'
    READ_CALLS = r'(?:getText\s*\(|text\b(?!\s*=[^=]))'
    IMAGE_CALLS = r'(?:setImage\w*\s*\(|loadImage\w*\s*\(|load\w*\s*\()'
    TOGGLED_CALLS = r'(?:setVisibility\s*\([^;)]*\?|visibility\s*=\s*if\b)'
    INVISIBLE_CALLS = r'(?:setVisibility\s*\(\s*(?:View\s*\.\s*)?INVISIBLE\b|visibility\s*=\s*(?:View\s*\.\s*)?INVISIBLE\b|isInvisible\s*=\s*true\b)'
    LOADED_INTO = r'\b(?:load\w*|into|display\w*)\s*\((?:[^;()]*,)?\s*(?:[\w.]+\s*[?!]*\.\s*)?%s\s*[,)]'
    PROGRESS_CALLS = r'(?:setProgress\s*\(|progress\s*=|setMax\s*\(|max\s*=|incrementProgressBy)'
    ADD_CALLS = r'addView\s*\('
    FULL_WIDTH = r'LinearLayout\s*\.\s*LayoutParams\s*\(\s*(?:[\w.]*\.)?MATCH_PARENT\b'

    included_by = collections.defaultdict(set)
    for bd in bindings.values():
        for rid, t, inc, f in bd.children:
            if inc:
                included_by[inc].add(bd.name)

    def users_of(bname, seen=()):
        """The sources that use a binding, or a binding that includes it (binding.header.back)."""
        out = list(binding_users[bname])
        for p in sorted(included_by[bname] - set(seen)):
            out += [u for u in users_of(p, tuple(seen) + (bname,)) if u not in out]
        return out

    def including(bname, seen=()):
        """The bindings of the layouts that include a binding's layout, and of those that include them."""
        out = set()
        for p in sorted(included_by.get(bname, ()) if bname else ()):
            if p not in seen and p in bindings:
                out |= {p} | including(p, tuple(seen) + (bname,))
        return out

    def binding_calls(bd):
        fields = {rid: f for rid, t, inc, f in bd.children}

        def f(rid, calls, included=False):
            fld = fields.get(rid)
            if not fld:
                return False
            pat = re.compile(r'\b%s\s*[?!]*\.\s*%s' % (re.escape(fld), calls))
            return any(pat.search(u.blank) for u in (users_of(bd.name) if included else binding_users[bd.name]))
        return f

    def lookup_calls(lks):
        def f(rid, calls):
            for lk in lks:
                if lk.id == rid and lk.var and re.search(r'\b%s\s*[?!]*\.\s*%s' % (re.escape(lk.var), calls), lk.src.blank):
                    return True
                if lk.id == rid and re.match(r'\s*(?:\)\s*)?[?!]*\.\s*%s' % calls, lk.after):
                    return True
            return False
        return f

    def layout_facts(bd, lks, screen_srcs):
        """rid -> the facts (view_facts) of the views that the layout's users hold; and what the clicks that its
        screen's code handles do (of the views that code looks up, or names in a binding's scope: binding.apply)."""
        out, by = collections.defaultdict(set), collections.defaultdict(set)  # by: rid -> the files that handle its click

        def clicks(fs):
            return {f for f in fs if f == 'clicked' or isinstance(f, tuple) and f[0] in ('does', 'said')}

        def add(rid, fs, path):
            if path in dead:  # (a screen class that the app never makes handles no click of the layout)
                fs = {f for f in fs if f != 'clicked' and not (isinstance(f, tuple) and f[0] in ('does', 'said'))}
            if not fs:
                return
            out[rid] |= fs
            if 'clicked' in fs:
                by[rid].add(path)
        for lk in lks + [lk for sp in sorted(screen_srcs) for lk in lookups_by_src[sp] if lk not in lks and not lk.content]:
            fs = facts_by_src.get(lk.src.path, {})
            got = after_facts(lk.after, lk.src)
            if lk.var:
                got |= fs.get((lk.var, False), set()) | fs.get((lk.var, True), set())
            add(lk.id, got if lk in lks else clicks(got), lk.src.path)
        if bd:  # (a screen reaching the view through the field that includes the layout, binding.footer.x, shows it too)
            via = '|'.join(sorted({re.escape(f) for p in included_by[bd.name] if p in bindings for r, t, i, f in bindings[p].children if i == bd.name and f}))
            for rid, t, inc, fld in bd.children:
                for u in users_of(bd.name):
                    fs = facts_by_src.get(u.path, {})
                    shown = {'shown', 'starts shown', 'shown at start'} if via and re.search(
                        r'\b(?:%s)\s*(?:!!|\?)?\s*\.\s*%s\b' % (via, re.escape(fld)), u.blank) else set()
                    add(rid, (fs.get((fld, True), set()) if u in binding_users[bd.name] else clicks(fs.get((fld, True), ())) | fs.get((fld, True), set()) & shown) |
                        clicks(fs.get((fld, False), ())), u.path)
        for sp in screen_srcs:
            for rid, does in clicked_ids.get(sp, {}).items():
                add(rid, does | {'clicked'}, sp)
        return out, by

    named_by = {}

    def namers(p):  # (the app's other sources that name the class of the source p)
        if p not in named_by:
            n = top_class.get(p, '').rsplit('.', 1)[-1]
            named_by[p] = {s.path for s in app_sources if n and s.path != p and n in s.blank and re.search(r'\b%s\b' % re.escape(n), s.blank)}
        return named_by[p]

    def unhandled_by(by, shown_by, own=(), included=()):
        """The clicked views that a screen showing the layout (shown_by: the screen classes that the app makes which use
        it, or a layout including it) handles no click of: a click that a class which is no screen (an adapter, a
        helper) handles counts for every screen, but where only screens that show the layout name its class, for those only
        (CourseOrderDoer's scholarship row: CourseordersureActivity's, not SpecolordersureActivity's), and unless that class
        makes its own copies of the layout (own: an adapter's rows): a screen that shows the layout only in a layout of its
        own that includes it (included) handles its copy's click itself."""
        out = set()
        for rid, paths in by.items():
            helpers = [p for p in paths if p not in screens and p not in own]  # (a helper that only some of these screens name counts for those)
            if any(not namers(p) or not namers(p) <= shown_by for p in helpers):
                continue
            mine = set(paths) <= screens
            paths = set(paths).union(*[namers(p) for p in helpers])
            if any(not ({sp} | {CLASSES.src_super[c][0].path for c in CLASSES.chain(top_class.get(sp))[1:] if c in CLASSES.src_super}) & paths
                   for sp in (shown_by if mine or helpers else included)):
                out.add(rid)
        return out

    def calls_of(bd, lks):
        a, b = (binding_calls(bd) if bd else (lambda rid, c, i=False: False)), lookup_calls(lks)

        def f(rid, what):
            if what == 'text':
                return rid in texted_ids or a(rid, TEXT_CALLS) or b(rid, TEXT_CALLS)
            if what == 'read':
                return a(rid, READ_CALLS, True) or b(rid, READ_CALLS)
            if what == 'image':
                return rid in imaged_ids or a(rid, IMAGE_CALLS) or b(rid, IMAGE_CALLS)
            if what == 'invisible':  # (hidden keeping its room, where a word that spans it stays)
                return a(rid, INVISIBLE_CALLS) or b(rid, INVISIBLE_CALLS)
            if what == 'toggled':  # (shown or hidden by a condition: setVisibility(a ? VISIBLE : GONE))
                return a(rid, TOGGLED_CALLS) or b(rid, TOGGLED_CALLS)
            if what == 'picture':  # (an image that the code fills, also through a loader that it is passed to: loadImage(iv, ...))
                return f(rid, 'image') or f(rid, 'loaded')
            if what == 'column':  # (views that the code adds to it (addView) in a file that makes them full width: LinearLayout.LayoutParams(MATCH_PARENT, ...))
                srcs = {lk.src for lk in lks if lk.id == rid} | (set(binding_users[bd.name]) if bd else set())
                return (a(rid, ADD_CALLS) or b(rid, ADD_CALLS)) and any(re.search(FULL_WIDTH, u.blank) for u in srcs)
            if what == 'display':  # (the display's size that the code hands it as its drawing area: pbv.setData(.., w, h, ..), h = dm.heightPixels)
                return any(re.search(r'\b%s\s*[?!]*\.\s*\w+\s*\([^;]*\b(?:%s)\b' % (re.escape(v), '|'.join(hs)), t) for v, t in
                           {(lk.var, lk.src.blank) for lk in lks if lk.id == rid and lk.var} |
                           {(fl, u.blank) for r, _, _, fl in (bd.children if bd else ()) if r == rid and fl for u in binding_users[bd.name]}
                           for hs in [re.findall(r'\b(\w+)\s*=[^;=]*\.\s*heightPixels\b', t)] if hs)
            if what == 'loaded':  # (a picture that the code loads into it: loadImage(iv, url, ...))
                return any(re.search(LOADED_INTO % re.escape(v), t) for v, t in
                                              {(lk.var, lk.src.blank) for lk in lks if lk.id == rid and lk.var} |
                                              {(fl, u.blank) for r, _, _, fl in (bd.children if bd else ()) if r == rid and fl for u in binding_users[bd.name]})
            return rid in progress_ids or a(rid, PROGRESS_CALLS) or b(rid, PROGRESS_CALLS)
        return f

    def choose_type(rid, types, layout):
        fqs = []
        for t, s in types:
            fq = resolve(t, s, CLASSES) if '.' not in t or t[:1].isupper() else t
            if fq:
                fqs.append(fq)
        fqs = [f for f in fqs if f != 'android.view.View'] or ['android.view.View']
        best = None
        for f in fqs:
            if all(is_a(f, g) or g == f for g in fqs):
                if best is None or is_a(f, best):
                    best = f
        if best is None:
            cnt = collections.Counter(fqs)
            best = cnt.most_common(1)[0][0]
            notes.append('type conflict %s/%s: %s -> %s' % (layout, rid, sorted(set(fqs)), best))
        return best

    def include_ids(layout, seen=None):
        seen = seen or set()
        if layout in seen:
            return set()
        seen.add(layout)
        bd = by_layout.get(layout)
        out = set()
        if bd:
            for rid, t, inc, f in bd.children:
                out.add(rid)
                if inc and inc in bindings:
                    out |= include_ids(bindings[inc].layout, seen)
        return out

    layout_names = set(refs.get('layout', {})) | set(by_layout)
    # included bindings that nobody wrote yet: include their layout by the binding's name and make it
    # from the fields that the code reads through them
    synth = {}
    via = collections.defaultdict(list)
    for bd in bindings.values():
        for rid, t, inc, f in bd.children:
            if inc and inc not in bindings:
                via[inc].append((bd.name, f))
    for inc, parents in sorted(via.items()):
        lay = binding_layout_name(inc)
        synth[lay] = fields_used(inc, parents, [s for s in app_sources if s.pkg != BINDING_PKG])
        notes.append('include of %s (no such class yet): layout %s made from the fields the code reads: %s' % (
            inc, lay, ', '.join(r for r, t in synth[lay]) or '-'))
    layout_names |= set(synth)
    # the classes that show each layout (refer to it, or to a layout that includes it, or extend one that does), for
    # the clicks that a layout wires to their onClick (wired_clicks)
    layout_classes = collections.defaultdict(set)
    for s in app_sources:
        for r in refs_by_src.get(s.path, []):  # (a dialog's window that it fills: not the class's own screen)
            other = re.search(r'\b(?!this\b|super\b)\w+\s*\.\s*setContentView\s*\(\s*$', s.blank[max(0, r[0] - 80):r[0]])
            layout_classes[r[1]].add(None if other else scope_fq(s, own_scope(s, r[0])))
    includers = collections.defaultdict(set)
    for bd in bindings.values():
        for inc in included_by[bd.name]:
            if inc in bindings:
                includers[bd.layout].add(bindings[inc].layout)
    for p in glob.glob(os.path.join(res, 'layout', '*.xml')):
        for inc in re.findall(r'<include\b[^>]*?layout="@layout/(\w+)"', open(p, encoding='utf-8').read()):
            includers[inc].add(os.path.basename(p)[:-4])
    subclasses = collections.defaultdict(set)
    for c in CLASSES.project:
        for a in CLASSES.chain(c)[1:]:
            subclasses[a].add(c)
    handled_ids = {rid for d in clicked_ids.values() for rid in d}
    reg_facts = {}

    def click_hosts(lay, seen=()):
        out = set(layout_classes.get(lay, ()))
        for p in includers.get(lay, ()):
            if p not in seen:
                out |= click_hosts(p, seen + (lay,))
        return out | {c for h in out if h for c in subclasses.get(h, ())}

    def registered(lay, rid, seen=()):
        """Whether code gives the view rid of the layout (or of a layout including it) a listener of its own."""
        if lay not in reg_facts:
            reg_facts[lay] = layout_facts(by_layout.get(lay), per_layout.get(lay, []), set())[0]
        hosts = [CLASSES.src_super[h][0] for h in click_hosts(lay) if h in CLASSES.src_super]
        return 'clicked' in reg_facts[lay].get(rid, ()) or \
            any(re.search(r'(?:@(?:OnClick|Event)\s*\([^)]*|addOnClickListener\s*\(\s*)R\.id\.%s\b' % rid, s.blank) for s in hosts) or \
            any(registered(p, rid, seen + (lay,)) for p in includers.get(lay, ()) if p not in seen)
    screen_layouts = set()
    for s in app_sources:
        for r in refs_by_src.get(s.path, []):
            if r[5]:
                screen_layouts.add(r[1])
    n_layout = 0
    flows = flow_items(app_sources)
    slides = slide_items(app_sources)
    sides = side_items(app_sources)
    placed_ids = set()
    button_strings = {}  # string name -> the word on a button that the code gives no text
    words_used = set()
    click_pictures = set()  # the placeholder pictures of clicked images (LayoutBuilder.pictured)
    for lay in sorted(layout_names):
        path = os.path.join(res, 'layout', lay + '.xml')
        kept = exists('layout', lay)
        if kept and not os.path.exists(path):
            continue
        bd = by_layout.get(lay)
        lks = per_layout.get(lay, [])
        have = include_ids(lay) if bd else set()
        groups = collections.OrderedDict()
        field_ids = {f: rid for rid, t, inc, f in bd.children} if bd else {}
        for lk in lks:
            if lk.id in have:
                continue
            parents = lk.parents
            if not parents and lk.chain:
                parts = re.findall(r'\w+', lk.chain)
                if len(parts) == 2 and parts[1] in field_ids and parts[1] not in ('root', 'rootView'):
                    parents = [field_ids[parts[1]]]
            g = groups.setdefault(lk.id, [[], None])
            g[0].append((lk.type, lk.src))
            if parents and not g[1]:
                g[1] = parents
        root_id = None
        # the screen's code: what looks its views up, uses its binding or names the layout, and the classes they extend
        screen_srcs = {lk.src.path for lk in lks} | ({u.path for u in users_of(bd.name)} if bd else set())
        screen_srcs |= {r[0].path for r in refs.get('layout', {}).get(lay, ())}
        shown_by = screen_srcs | {r[0].path for p in including(bd.name if bd else None) for r in refs.get('layout', {}).get(bindings[p].layout, ())}
        shown_by = (shown_by & screens) - dead
        shown_by = {sp for sp in shown_by if not re.search(r'\babstract\s+(?:\w+\s+)*class\s+%s\b' % re.escape(os.path.basename(sp).split('.')[0]),
                                                           open(sp, encoding='utf-8', errors='replace').read())
                    and not any(top_class.get(sp) in CLASSES.chain(top_class.get(o))[1:] for o in shown_by)}
        screen_srcs |= {CLASSES.src_super[c][0].path for sp in screen_srcs for c in CLASSES.chain(top_class.get(sp))[1:]
                        if c in CLASSES.src_super}
        facts, handled_by = layout_facts(bd, lks, screen_srcs)
        fixed = bool(bd and bd.root) or lay in casts
        root_t = bd.root if bd and bd.root else casts.get(lay, 'android.widget.LinearLayout')
        cands = (re.sub(r'(?<=[a-z0-9])([A-Z])', r'_\1', bd.root_field).lower(), bd.root_field) if bd and bd.root_field else ()
        root_id = next((c for c in groups if 'root' in facts.get(c, ())), None)
        # a row's clicked base (rl_base, cl_root) is its root, so that it holds the row's views rather than lie empty beside them
        screen = lay in screen_layouts or bool(SCREEN_RE.search(lay) and 'item' not in lay)
        # (where a binding or a cast fixes the root's type, only a base that could not hold the row's views inside the root:
        # one that the code holds as a plain View, or one beside views whose layout params the code casts to the root's type)
        root_id = root_id or (None if screen else next(
            (c for c in groups if re.fullmatch(r'(?:[a-z]{1,2}_)?(?:base|root)', c) and not groups[c][1]
             and not any(isinstance(f, tuple) and f[0] == 'parent' for f in facts.get(c, ()))
             and (is_a(CLASSES.concrete(root_t), choose_type(c, groups[c][0], lay)) and (
                 choose_type(c, groups[c][0], lay) == 'android.view.View' or any(
                     isinstance(f, tuple) and f[0] == 'parent' and is_a(CLASSES.concrete(root_t), f[1]) for r, fs in facts.items() for f in fs))
                 if fixed else kind_of(choose_type(c, groups[c][0], lay)) not in ('leaf', 'none'))), None))
        if root_id and not fixed:
            root_t = choose_type(root_id, groups[root_id][0], lay)
            fixed = True
        root_id = root_id or next((c for c in cands if c in groups), None)
        if not root_id and kind_of(root_t) in ('leaf', 'none') and len(groups) == 1 and not (bd and bd.merge):
            root_id = list(groups)[0]
        root_id = root_id or next((c for c in cands if c in refs.get('id', {})), None)
        groups.pop(root_id, None)
        extra = [(rid, choose_type(rid, ts, lay), None, par) for rid, (ts, par) in groups.items()]
        top = [rid for rid, t, inc, par in extra if not par] + ([c[0] for c in bd.children] if bd else [])
        needs = {(rid, f[1]) for rid in top for f in facts.get(rid, ()) if isinstance(f, tuple) and f[0] == 'parent'}
        need = max((n for r, n in needs), key=lambda n: len(CLASSES.chain(n)), default=None)  # the most specific
        if need and not fixed and all(is_a(need, n) for r, n in needs):
            root_t = need  # else the views that need another parent get a box of that type (LayoutBuilder.boxed)
        if bd:
            children = [(rid, t, (bindings[inc].layout if inc in bindings else binding_layout_name(inc)) if inc else None, None)
                        for rid, t, inc, f in bd.children]
            for rid, t, inc, f in bd.children:
                if inc and inc in bindings and bindings[inc].merge:
                    notes.append('%s: include %s has a <merge> root: its id is lost' % (lay, bindings[inc].layout))
            children += extra
            lb = LayoutBuilder(lay, root_t, children, screen,
                               calls_of(bd, lks),
                               merge=bd.merge, remote=lay in remote, notes=notes)
        else:
            if lay in synth:
                extra = [(rid, t, None, None) for rid, t in synth[lay] if rid not in groups] + extra
            lb = LayoutBuilder(lay, root_t, extra, screen, calls_of(None, lks), remote=lay in remote, notes=notes)
        lb.layout_names = layout_names
        lb.held = screen or any(bindings[p].layout in screen_layouts or bool(SCREEN_RE.search(bindings[p].layout) and 'item' not in bindings[p].layout)
                                for p in including(bd.name if bd else None))  # (its height bounded: draws_itself)
        lb.sized_window = bool(screen_srcs & sized_windows)
        lb.slides = lay in slides
        lb.wired = wired_clicks([c[0] for c in lb.children if c[0] in handled_ids], click_hosts(lay),
                                lambda rid: registered(lay, rid))
        if lb.wired:
            notes.append('%s: %s wired to the onClick of %s' % (lay, ', '.join(sorted(lb.wired)), ', '.join(sorted(click_hosts(lay)))))
        lb.facts, lb.words = facts, {}
        lb.fragment_ids = fragment_containers(lks)
        mine = {r[0].path for r in refs.get('layout', {}).get(lay, ())} | {  # (the files that make copies of the layout)
            u.path for u in (users_of(bd.name) if bd else ()) if re.search(r'\b%s\s*\.\s*inflate\s*\(' % bd.name, u.blank)}
        lb.unhandled = unhandled_by(handled_by, shown_by, mine - screens, shown_by - mine)
        lb.filled = not shown_by and any(lb.calls(c[0], 'text') or lb.calls(c[0], 'image') for c in lb.children)
        text = open(path, encoding='utf-8').read() if kept else ''
        lb.kept_names = set(re.findall(r'@string/(button_\w+)', text))
        lb.ids = {c[0] for c in lb.children} | set(re.findall(r'@\+id/(\w+)', text))
        node = lb.build()
        lb.wheels(node)
        if root_id and node.tag != 'merge':
            node.attrs = dict([('android:id', '@+id/' + root_id)] + list(node.attrs.items()))
        if (lay in flows or lay in sides) and node.tag != 'merge':  # (an item of a list laid out in rows wraps its content, and so do its views: flow_items; one laid side by side, its root: side_items)
            for n in [node] + (node.children if lay in flows else []):
                if n.attrs.get('android:layout_width') in ('match_parent', '0dp'):
                    n.attrs['android:layout_width'] = 'wrap_content'
        for name in lb.kept_names - set(lb.words):  # a layout kept as it is still names its words: they are made too
            rid = name[len('button_%s_' % lay):] if name.startswith('button_%s_' % lay) else name[len('button_'):]
            tag = re.search(r'<([\w.]+)\s[^<>]*?android:id="@\+id/%s"' % rid, text)
            if not lb.word(rid, bool(tag and kind_of(tag.group(1) if '.' in tag.group(1) else 'android.widget.' + tag.group(1)) != 'leaf')):
                notes.append('%s (kept): no word says what the click of %s does, but the layout names %s' % (lay, rid, name))
                print('kept layout names a word that no rule gives:', lay, name)
        button_strings.update(lb.words)
        text = text or render(node, lb.uses_app)
        words_used.update(re.findall(r'@string/(button_\w+)', text))
        click_pictures.update(n for n in lb.pictures if '@drawable/%s"' % n in text)
        if kept:
            continue
        if write(path, render(node, lb.uses_app)):
            n_layout += 1
            placed_ids |= {c[0] for c in lb.children} | set(re.findall(r'@\+id/(\w+)', text))  # (its words too)
            if root_id:
                placed_ids.add(root_id)

    gen = {}
    ids = sorted(n for n in refs.get('id', {}) if n not in placed_ids and not exists('id', n))
    gen['ids'] = ''.join('    <item type="id" name="%s" />\n' % n for n in ids)

    # ---- colours, strings, dimens
    gen['colors'] = ''.join('    <color name="%s">%s</color>\n' % (n, colour_value(n))
                            for n in sorted(refs.get('color', {})) if not exists('color', n))
    gen['strings'] = ''.join('    <string name="%s">%s</string>\n' % (n, esc(string_value(n)).replace("'", "\\'"))
                             for n in sorted(refs.get('string', {})) if not exists('string', n))
    gen['strings'] += ''.join('    <string name="%s">%s</string>\n' % (n, esc(w)) for n, w in sorted(button_strings.items())
                              if n in words_used and n not in refs.get('string', {}))
    gen['dimens'] = ''.join('    <dimen name="%s">%s</dimen>\n' % (n, dimen_value(n, refs['dimen'][n]))
                            for n in sorted(refs.get('dimen', {})) if not exists('dimen', n))
    # ---- styles
    st = ''
    for n in sorted(refs.get('style', {})):
        if not re.match(r'^\w+$', n) or exists('style', n) or n in own.get('style_', ()):
            continue
        ctx = ' '.join(s.blank[max(0, p - 200):p + 60] for s, p in refs['style'][n])
        uses = {'anim': 'setAnimationStyle' in ctx, 'picture': bool(re.search(r'\.\s*p\s*\(\s*$|picture', ctx + n))}
        st += style_entry(n, uses)
    gen['styles'] = st
    # ---- styleables
    gen['attrs'] = styleables(refs, exists, lib, notes)

    for k in ('ids', 'colors', 'strings', 'dimens', 'styles', 'attrs'):
        path = os.path.join(res, 'values', 'gen_%s.xml' % k)
        if gen[k]:
            write(path, '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + gen[k] + '</resources>\n')
        elif os.path.exists(path) and not opt.dry_run:
            os.remove(path)

    # ---- drawables
    n_png = n_animlist = 0
    anim_files = {}
    for s in app_sources:
        b = s.blank
        if 'AnimationDrawable' not in b:
            continue
        for m in re.finditer(r'([\w.]+?)\s*[?!]*\.\s*set(?:ImageResource|BackgroundResource)\s*\(\s*R\.drawable\.(\w+)', b):
            recv = m.group(1).rsplit('.', 1)[-1]
            win = b[m.end():m.end() + 400].split('R.drawable.')[0]
            if 'AnimationDrawable' in win and re.search(r'\b%s\s*[?!]*\.\s*(?:getBackground|getDrawable|drawable|background)\b' % re.escape(recv), win):
                anim_files[m.group(2)] = True
        for m in re.finditer(r'R\.drawable\.(anim_\w+|\w+_anim)\b', b):
            anim_files[m.group(1)] = True
    gif_files = set()  # drawables put in a view whose drawable the code casts to a GIF drawable
    for s in app_sources:
        b = s.blank
        for m in re.finditer(r'([\w.]+?)\s*[?!]*\.\s*(?:drawable|getDrawable\(\s*\))\s*\)?\s*as\??\s*GifDrawable\b|'
                             r'\(\s*GifDrawable\s*\)\s*([\w.]+?)\s*\.\s*getDrawable\(', b):
            view = re.escape(m.group(1) or m.group(2))
            for u in re.finditer(r'[^;\n]*(?<![\w.])%s\b[^;\n]*' % view, b):
                gif_files.update(re.findall(r'R\.drawable\.(\w+)', u.group(0)))
    for n in sorted(refs.get('drawable', {})):
        if exists('drawable', n) or exists('mipmap', n):
            continue
        if n in anim_files:
            if write(os.path.join(res, 'drawable', n + '.xml'), anim_list_xml(n)):
                n_animlist += 1
        elif n in gif_files:
            write(os.path.join(res, 'drawable', n + '.gif'), gif_bytes(drawable_colour(n)))
        else:
            if write(os.path.join(res, 'drawable', n + '.png'), png_bytes(drawable_colour(n))):
                n_png += 1
    for n in sorted(click_pictures):
        if not exists('drawable', n) and write(os.path.join(res, 'drawable', n + '.png'), png_bytes(stable_colour(n))):
            n_png += 1
    for n in sorted(refs.get('mipmap', {})):
        if not exists('mipmap', n):
            write(os.path.join(res, 'mipmap', n + '.png'), png_bytes(stable_colour(n), 48, 48))
    for n in sorted(refs.get('raw', {})):
        if not exists('raw', n):
            write(os.path.join(res, 'raw', n + ('.json' if 'json' in n else '.wav')),
                  '{}' if 'json' in n else wav_bytes())
    n_anim = 0
    for n in sorted(refs.get('anim', {})):
        if not exists('anim', n):
            if write(os.path.join(res, 'anim', n + '.xml'), anim_xml(n)):
                n_anim += 1

    # ---- classes named in layouts that exist nowhere
    missing = collections.defaultdict(set)
    for p in written:
        if p.endswith('.xml') and '/layout/' in p:
            s = open(p, encoding='utf-8').read() if os.path.exists(p) else ''
            for tag in re.findall(r'<([\w.$]+)', s):
                if tag in ('include', 'merge', '?xml'):
                    continue
                fq = tag if '.' in tag else next((pk + tag for pk in BARE_PKGS if CLASSES.known(pk + tag)), None)
                if not fq or not CLASSES.known(fq):
                    missing[tag].add(os.path.basename(p))
    print('layouts written %d (of %d named by bindings, %d by code only); values: ids %d, colors %d, strings %d, dimens %d, styles %d; '
          'drawables png %d, animation-list %d; anims %d' % (
              n_layout, len([l for l in by_layout if l in layout_names]), len(layout_names) - len(by_layout),
              len(ids), gen['colors'].count('<color'), gen['strings'].count('<string'), gen['dimens'].count('<dimen'),
              gen['styles'].count('<style'), n_png, n_animlist, n_anim))
    print('lookups not tied to a layout: %d (ids: %d)' % (len(unassigned), len({u.id for u in unassigned})))
    if missing:
        print('view classes named in layouts that exist nowhere yet: %d' % len(missing))
        for tag in sorted(missing):
            print('  %s (%s)' % (tag, ', '.join(sorted(missing[tag])[:3]) + (' ...' if len(missing[tag]) > 3 else '')))
    if not opt.dry_run:
        entries = {p: h for p, h in manifest.items() if os.path.exists(p)}
        for p in written:
            if p not in gen_values and os.path.exists(p):
                entries[p] = digest(p)
        os.makedirs(os.path.dirname(MANIFEST), exist_ok=True)
        with open(MANIFEST, 'w') as f:
            for p in sorted(entries, key=lambda x: os.path.relpath(x, ROOT)):
                f.write('%s\t%s\n' % (os.path.relpath(p, ROOT), entries[p] or ''))
    if opt.report:
        with open(opt.report, 'w') as f:
            f.write('\n'.join(notes) + '\n')
            f.write('\nunassigned lookups:\n')
            for u in unassigned:
                f.write('  %s:%d %s(R.id.%s) %s\n' % (u.src.rel, u.src.line_of(u.pos), u.method, u.id, u.type))
            f.write('\nmissing view classes:\n')
            for tag in sorted(missing):
                f.write('  %s: %s\n' % (tag, ' '.join(sorted(missing[tag]))))


def binding_layout_name(bname):
    """The layout a view binding class is generated from: ItemMyPlanBinding -> item_my_plan."""
    return re.sub(r'(?<=[a-z0-9])([A-Z])', r'_\1', re.sub(r'Binding$', '', bname)).lower()


def snake(name):
    return re.sub(r'(?<=[a-z0-9])([A-Z])', r'_\1', name).lower()


FIELD_PREFIX_TYPES = [
    (r'^(tv|txt|text|title|label)', 'android.widget.TextView'), (r'^(iv|img|image|icon|pic)', 'android.widget.ImageView'),
    (r'^(btn|button)', 'android.widget.Button'), (r'^(et|edit)', 'android.widget.EditText'),
    (r'^(rv|recycler)', 'androidx.recyclerview.widget.RecyclerView'), (r'^(rl)', 'android.widget.RelativeLayout'),
    (r'^(ll|lay|layout|cl|fl|container)', 'android.widget.LinearLayout'), (r'^(cb|check)', 'android.widget.CheckBox'),
    (r'^(pb|progress)', 'android.widget.ProgressBar'), (r'^(sb|seek)', 'android.widget.SeekBar'),
    (r'(Text|Title|Name|Time|Count|Desc)$', 'android.widget.TextView'), (r'(Icon|Image|Img|Pic|Avatar)$', 'android.widget.ImageView'),
    (r'(Layout|Container)$', 'android.widget.LinearLayout'), (r'(List|ListView)$', 'androidx.recyclerview.widget.RecyclerView'),
]


def field_type(field, texts):
    for t in texts:
        for m in re.finditer(r'\.%s\s*[?!]*\.\s*(\w+)' % re.escape(field), t):
            c = m.group(1)
            if c in ('setText', 'text', 'setHint', 'hint', 'setTextColor', 'setTextSize', 'textSize', 'setTypeface', 'typeface'):
                return 'android.widget.TextView'
            if c.startswith('setImage') or c == 'setImageResource':
                return 'android.widget.ImageView'
            if c in ('setChecked', 'isChecked'):
                return 'android.widget.CheckBox'
            if c in ('layoutManager', 'setLayoutManager', 'addItemDecoration'):
                return 'androidx.recyclerview.widget.RecyclerView'
            if c in ('addView', 'removeAllViews'):
                return 'android.widget.LinearLayout'
        if re.search(r'\binto\s*\(\s*[\w.]*\.%s\s*\)' % re.escape(field), t):
            return 'android.widget.ImageView'
    for pat, ty in FIELD_PREFIX_TYPES:
        if re.search(pat, field):
            return ty
    return 'android.view.View'


def fields_used(bname, via, sources):
    """Fields that the code reads from a binding class nobody wrote yet: through variables of that type and
    through the include fields (parent binding users, field name) that hold it."""
    fields = collections.OrderedDict()
    texts = []
    for s in sources:
        b = s.blank
        names = []
        if bname in b:
            names += re.findall(r'\b%s\s+(\w+)\s*[;=,)]' % bname, b)
            names += re.findall(r'\b(?:val|var)\s+(\w+)\s*(?::\s*%s\b|=\s*%s\s*\.)' % (bname, bname), b)
            names += re.findall(r'\b(\w+)\s*:\s*%s\b' % bname, b)
        pats = [r'\b%s\s*[?!]*\.\s*([a-z]\w*)\b(?!\s*\()' % re.escape(n) for n in set(names) if n not in ('this', 'it')]
        for parent, f in via:
            if parent in b:
                pats.append(r'\.%s\s*[?!]*\.\s*([a-z]\w*)\b(?!\s*\()' % re.escape(f))
        if not pats:
            continue
        texts.append(b)
        for pat in pats:
            for m in re.finditer(pat, b):
                if m.group(1) not in ('root', 'rootView', 'getRoot', 'class', 'javaClass'):
                    fields.setdefault(m.group(1), None)
    return [(snake(f), field_type(f, texts)) for f in fields]


def styleables(refs, exists, lib, notes):
    """<declare-styleable> for the project's views that read R.styleable.X: attrs in index order."""
    out = ''
    for name in sorted(refs.get('styleable', {})):
        if '_' in name or exists('styleable', name):
            continue
        idx = {}
        for s, p in refs['styleable'][name]:
            m = re.search(r'(\w+)\s*=\s*[\w.]*obtainStyledAttributes\([^;]*R\.styleable\.%s\b' % name, s.blank[max(0, p - 200):p + 60])
            arr = m.group(1) if m else None
            body = s.blank[p:p + 4000]
            if arr:
                for mm in re.finditer(r'\b%s\s*\.\s*get(\w+)\s*\(\s*(\d+)\s*(?:,\s*([^;]*?))?\)\s*[;)]' % arr, body):
                    kind, i = mm.group(1), int(mm.group(2))
                    left = body[max(0, mm.start() - 120):mm.start()]
                    fld = None
                    mt = re.search(r'(\w+)\s*=\s*[^;=]*$', left)
                    if mt:
                        fld = mt.group(1)
                    else:
                        ms = re.search(r'(\w+)\s*\.\s*set(\w+)\s*\(\s*$', left)
                        if ms:
                            fld = ms.group(1) + ms.group(2)
                    idx[i] = (kind, fld)
        if not idx:
            continue
        fmt = {'Color': 'color', 'Dimension': 'dimension', 'DimensionPixelSize': 'dimension',
               'DimensionPixelOffset': 'dimension', 'Int': 'integer', 'Integer': 'integer', 'Boolean': 'boolean',
               'Float': 'float', 'String': 'string', 'Text': 'string', 'Drawable': 'reference',
               'ResourceId': 'reference', 'Layout': 'reference'}
        used = set()
        ent = ''
        spare = [f for f in ('startAngle', 'sweepAngle', 'totalAngle', 'extraOne', 'extraTwo', 'extraThree')]
        for i in range(max(idx) + 1):
            kind, fld = idx.get(i, ('Float', None))
            base = re.sub(r'^m(?=[A-Z])', '', fld or '') if fld else spare.pop(0)
            base = re.sub(r'(Paint|Pain)([A-Z]\w*)$', r'\2', base) if fld and re.search(r'Pain', base) else base
            base = base[:1].lower() + base[1:]
            attr = name[:1].lower() + name[1:] + '_' + base
            k = 2
            while attr in used or attr in lib.get('attr', ()):
                attr = '%s_%s%d' % (name[:1].lower() + name[1:], base, k)
                k += 1
            used.add(attr)
            ent += '        <attr name="%s" format="%s" />\n' % (attr, fmt.get(kind, 'string'))
        out += '    <declare-styleable name="%s">\n%s    </declare-styleable>\n' % (name, ent)
    return out


if __name__ == '__main__':
    main()
