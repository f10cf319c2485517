#!/usr/bin/env python3
"""Stand-in for the app's API server (and its file buckets), which can't be had here.

Serves, on this machine's loopback, the endpoints that ApiConstants names under
<host>/api/public/ from the small data set in data.json (the app's own JSON shapes): guest session
tokens, Bearer checks (no token: 400; unknown or expired token: 401 with a new token as "cause", or
with none under --no-renewal),
catalog items paged, template JSON by id, catalogs of a sub-category (with their featured templates), the category list, tag lists,
search by tag, the sync lists (catalogs and templates removed since last_sync_time) and the font
list; and the background remover's service (bg-remover/guest/token, bg-remover/remove: the
background is the colour of the picture's top-left corner, cleared to transparent where it reaches
the edges; the result PNG is served back from the bucket). Any other GET of a file name answers a plain placeholder PNG, an SVG of one
square for .svg names, or a font file of this machine for .ttf/.otf names.

Start:  python3 stubs/server/api_server.py [--port N] [--token-ttl SECONDS] [--no-renewal]
The port defaults to the one in the setting SERVER_CONFIG_HOST (the address the app's native
config library answers), else 8089. Stop it with SIGTERM/SIGINT.
"""
import argparse
import base64
import colorsys
import glob
import json
import os
import secrets
import struct
import sys
import threading
import time
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlparse, unquote

API = "/api/public/"
HERE = os.path.dirname(os.path.abspath(__file__))


def default_port():
    host = os.environ.get("SERVER_CONFIG_HOST", "")
    port = urlparse(host).port if host else None
    return port or 8089


class Store:
    def __init__(self, path, token_ttl):
        with open(path) as f:
            self.data = json.load(f)
        self.token_ttl = token_ttl
        self.tokens = {}
        self.removed = {}
        self.lock = threading.Lock()

    # ----- tokens
    def new_token(self):
        token = secrets.token_hex(20)
        with self.lock:
            self.tokens[token] = time.time() + self.token_ttl
        return token

    def token_state(self, token):
        with self.lock:
            expiry = self.tokens.get(token)
        if expiry is None or expiry < time.time():
            return "expired"
        return "ok"

    # ----- data set
    def sub_categories(self, ids):
        return [s for s in self.data["sub_categories"] if not ids or s["sub_category_id"] in ids]

    def catalogs(self, sub_ids):
        return [c for s in self.sub_categories(sub_ids) for c in s["catalogs"]]

    def catalog(self, catalog_id):
        for s in self.data["sub_categories"]:
            for c in s["catalogs"]:
                if c["catalog_id"] == catalog_id:
                    return c
        return None

    def templates(self, sub_ids):
        return [i for c in self.catalogs(sub_ids) for i in c.get("items", []) if "json_id" in i]


def id_list(value):
    """sub_category_id arrives as a number, "12" or "151, 169, 150"."""
    if value is None or value == "":
        return []
    if isinstance(value, int):
        return [value]
    return [int(v) for v in str(value).replace(" ", "").split(",") if v]


def tags_of(item):
    return [t.strip().lower() for t in item.get("search_category", "").split(",") if t.strip()]


def page_of(items, body, default_count=10):
    page = int(body.get("page") or 1)
    count = int(body.get("item_count") or default_count)
    start = (page - 1) * count
    return items[start:start + count], start + count < len(items), len(items)


def png(width, height, rgb):
    raw = b"".join(b"\x00" + bytes(rgb) * width for _ in range(height))

    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data) & 0xFFFFFFFF)
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", width, height, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b""))


def read_png(data):
    """Width, height and RGBA pixels of an 8-bit, non-interlaced PNG (grey, grey+alpha, RGB, RGBA)."""
    if data[:8] != b"\x89PNG\r\n\x1a\n":
        raise ValueError("not a PNG")
    pos, idat, header = 8, b"", None
    while pos + 8 <= len(data):
        length, kind = struct.unpack(">I4s", data[pos:pos + 8])
        if kind == b"IHDR":
            header = struct.unpack(">IIBBBBB", data[pos + 8:pos + 21])
        elif kind == b"IDAT":
            idat += data[pos + 8:pos + 8 + length]
        pos += 12 + length
    if header is None:
        raise ValueError("PNG without a header")
    width, height, depth, colour, _, _, interlace = header
    channels = {0: 1, 2: 3, 4: 2, 6: 4}.get(colour)
    if depth != 8 or interlace or channels is None:
        raise ValueError("unsupported PNG")
    try:
        raw = zlib.decompress(idat)
    except zlib.error as e:
        raise ValueError(str(e))
    stride, prev, pixels = width * channels, bytearray(width * channels), []
    for y in range(height):
        start = y * (stride + 1)
        kind, line = raw[start], bytearray(raw[start + 1:start + 1 + stride])
        for i in range(stride):
            a = line[i - channels] if i >= channels else 0
            b = prev[i]
            c = prev[i - channels] if i >= channels else 0
            if kind == 1:
                line[i] = (line[i] + a) & 0xFF
            elif kind == 2:
                line[i] = (line[i] + b) & 0xFF
            elif kind == 3:
                line[i] = (line[i] + (a + b) // 2) & 0xFF
            elif kind == 4:
                p = a + b - c
                pa, pb, pc = abs(p - a), abs(p - b), abs(p - c)
                line[i] = (line[i] + (a if pa <= pb and pa <= pc else b if pb <= pc else c)) & 0xFF
        prev = line
        for x in range(0, stride, channels):
            px = line[x:x + channels]
            if channels == 1:
                pixels.append((px[0], px[0], px[0], 255))
            elif channels == 2:
                pixels.append((px[0], px[0], px[0], px[1]))
            elif channels == 3:
                pixels.append((px[0], px[1], px[2], 255))
            else:
                pixels.append(tuple(px))
    return width, height, pixels


def png_rgba(width, height, pixels):
    raw = b"".join(b"\x00" + b"".join(bytes(p) for p in pixels[y * width:(y + 1) * width]) for y in range(height))

    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data) & 0xFFFFFFFF)
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", width, height, 8, 6, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b""))


def remove_background(width, height, pixels, distance=48):
    """Clears to transparent the pixels near the top-left corner's colour that join an edge of the picture."""
    bg = pixels[0]
    seen = bytearray(width * height)
    stack = [x for x in range(width)] + [(height - 1) * width + x for x in range(width)]
    stack += [y * width for y in range(height)] + [y * width + width - 1 for y in range(height)]
    out = list(pixels)
    while stack:
        i = stack.pop()
        if seen[i]:
            continue
        seen[i] = 1
        p = pixels[i]
        if abs(p[0] - bg[0]) + abs(p[1] - bg[1]) + abs(p[2] - bg[2]) > distance:
            continue
        out[i] = (p[0], p[1], p[2], 0)
        x, y = i % width, i // width
        if x > 0:
            stack.append(i - 1)
        if x < width - 1:
            stack.append(i + 1)
        if y > 0:
            stack.append(i - width)
        if y < height - 1:
            stack.append(i + width)
    return out


def placeholder_colour(name):
    # A clear colour (never a grey) of a hue taken from the name.
    return tuple(int(c * 255) for c in colorsys.hsv_to_rgb((zlib.crc32(name.encode()) & 0xFFFF) / 65536, 0.6, 0.8))


def machine_font():
    for pattern in ("/usr/share/fonts/**/DejaVuSans.ttf", "/usr/share/fonts/**/*.ttf", "/usr/share/fonts/**/*.otf"):
        found = sorted(glob.glob(pattern, recursive=True))
        if found:
            return found[0]
    return None


class Handler(BaseHTTPRequestHandler):
    server_version = "StandInApi/1.0"
    protocol_version = "HTTP/1.1"

    @property
    def store(self):
        return self.server.store

    def log_message(self, fmt, *args):
        if not self.server.quiet:
            sys.stderr.write("api_server: %s\n" % (fmt % args))

    def bucket(self):
        return "http://%s/bucket/" % (self.headers.get("Host") or "127.0.0.1:%d" % self.server.server_port)

    def send(self, status, payload, content_type="application/json; charset=utf-8"):
        body = payload if isinstance(payload, bytes) else json.dumps(payload).encode()
        self.send_response(status)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def ok(self, data, message="Success."):
        self.send(200, {"code": 200, "message": message, "cause": "", "data": data})

    def fail(self, status, message, cause=""):
        self.send(status, {"code": status, "message": message, "cause": cause, "data": {}})

    # ----- GET: files of the buckets
    def do_GET(self):
        if urlparse(self.path).path == API + "places/search":
            return self.place_search()
        name = os.path.basename(unquote(urlparse(self.path).path))
        lower = name.lower()
        if lower.endswith((".ttf", ".otf")):
            font = machine_font()
            if font is None:
                return self.fail(404, "Font not found.")
            with open(font, "rb") as f:
                return self.send(200, f.read(), "font/ttf")
        if name in self.store.removed:
            return self.send(200, self.store.removed[name], "image/png")
        if lower.endswith((".png", ".jpg", ".jpeg", ".webp", ".gif")):
            return self.send(200, png(64, 64, placeholder_colour(name)), "image/png")
        if lower.endswith(".svg"):
            svg = '<svg xmlns="http://www.w3.org/2000/svg" viewBox="0 0 10 10"><rect width="10" height="10" fill="#%02X%02X%02X"/></svg>'
            return self.send(200, (svg % placeholder_colour(name)).encode(), "image/svg+xml")
        self.fail(404, "Not found.")

    # ----- GET: place search of the location picker (query, ll=lat,lng, limit), nearest first
    def place_search(self):
        from urllib.parse import parse_qs
        import math
        q = parse_qs(urlparse(self.path).query)
        query = (q.get("query", [""])[0]).strip().lower()
        try:
            lat, lng = (float(v) for v in q.get("ll", ["0,0"])[0].split(","))
            limit = int(q.get("limit", ["30"])[0])
        except ValueError:
            return self.send(400, {"message": "Invalid ll or limit."})
        found = []
        for place in self.store.data.get("places", []):
            text = (place["name"] + " " + place["location"]["formatted_address"]).lower()
            if all(word in text for word in query.split()):
                main = place["geocodes"]["main"]
                found.append((math.hypot(main["latitude"] - lat, main["longitude"] - lng), place))
        found.sort(key=lambda pair: pair[0])
        self.send(200, {"results": [place for _, place in found[:limit]]})

    # ----- POST: the API
    def do_POST(self):
        length = int(self.headers.get("Content-Length") or 0)
        raw = self.rfile.read(length) if length else b""
        path = urlparse(self.path).path
        if not path.startswith(API):
            return self.fail(404, "Not found.")
        endpoint = path[len(API):]
        try:
            body = json.loads(raw.decode() or "{}")
        except ValueError:
            return self.fail(422, "Request body is not JSON.")
        if not isinstance(body, dict):
            body = {}
        if endpoint == "guest/token":
            return self.ok({"session_token": self.store.new_token()}, "Guest login successfully.")
        if endpoint == "bg-remover/guest/token":
            return self.ok({"token": self.store.new_token()}, "Guest login successfully.")
        handler = ROUTES.get(endpoint)
        if handler is None:
            return self.fail(404, "Not found.")
        auth = self.headers.get("Authorization", "")
        if not auth.startswith("Bearer ") or not auth[7:].strip():
            return self.fail(400, "Required field token is missing or empty.")
        if self.store.token_state(auth[7:].strip()) != "ok":
            return self.fail(401, "Token Expired.", "" if self.server.no_renewal else self.store.new_token())
        try:
            handler(self, body)
        except (KeyError, ValueError, TypeError) as e:
            self.fail(422, "Invalid request: %s" % e)

    # ----- endpoints
    def with_prefix(self, template):
        t = dict(template)
        t["prefix_url"] = self.bucket()
        if "json_id" in t and "multiple_images" not in t:
            # A one-page template is its own page: the pages as a JSON text keyed by id, in the order of pages_sequence.
            t["multiple_images"] = json.dumps({str(t["json_id"]): template})
            t["pages_sequence"] = str(t["json_id"])
        return t

    def list_item(self, template):
        # A template in a list carries the whole addresses of its sample images, as the lists load them as they come;
        # its pages (multiple_images, and the template JSON by id) keep file names, which the editor downloads from resource/.
        t = self.with_prefix(template)
        for key in ("sample_image", "webp_original_img"):
            if t.get(key):
                t[key] = self.bucket() + t[key]
        return t

    def catalog_items(self, body):
        catalog = self.store.catalog(int(body["catalog_id"]))
        if catalog is None:
            return self.fail(404, "Catalog not found.")
        items = catalog.get("items", [])
        page, has_next, total = page_of(items, body)
        data = {"total_record": total, "is_next_page": has_next, "last_sync_time": catalog["updated_at"]}
        if items and "json_id" in items[0]:
            data["data"] = [self.list_item(t) for t in page]
        else:
            data["result"] = [self.with_bucket(t) for t in page]
        self.ok(data)

    def with_bucket(self, item):
        # Image items carry whole addresses of their files in the bucket, as the app loads them as they come.
        return {k: (self.bucket() + v if k.endswith("_img") and v else v) for k, v in item.items()}

    def template_json(self, body):
        json_id = int(body["json_id"])
        for t in self.store.templates([]):
            if t["json_id"] == json_id:
                t = self.with_prefix(t)
                data = dict(t)
                data["json_data"] = t
                return self.ok(data)
        self.fail(404, "Template not found.")

    def catalogs_of_sub_category(self, body):
        # A catalog of templates carries its featured ones (is_featured 1) as featured_cards.
        catalogs = [dict(self.with_bucket({k: v for k, v in c.items() if k not in ("items", "fonts")}),
                         featured_cards=[self.list_item(t) for t in c.get("items", []) if "json_id" in t and t.get("is_featured")])
                    for c in self.store.catalogs(id_list(body.get("sub_category_id")))]
        page, has_next, total = page_of(catalogs, body, default_count=len(catalogs) or 1)
        self.ok({"total_record": total, "is_next_page": has_next, "catalog_list": page})

    def tag_list(self, body):
        counts = {}
        for c in self.store.catalogs(id_list(body.get("sub_category_id"))):
            for item in c.get("items", []):
                is_template = "json_id" in item
                if body.get("is_template") is not None and bool(int(body["is_template"])) != is_template:
                    continue
                for tag in tags_of(item):
                    counts[tag] = counts.get(tag, 0) + 1
        ordered = sorted(counts.items(), key=lambda kv: (-kv[1], kv[0]))
        tags = [{"id": i + 1, "tag_name": name, "total": total} for i, (name, total) in enumerate(ordered)]
        page, has_next, total = page_of(tags, body)
        self.ok({"total_record": total, "is_next_page": has_next, "tag_list": page})

    def matching(self, body, want_templates):
        query = str(body.get("search_category") or "").strip().lower()
        if not query:
            raise ValueError("search_category is empty")
        found = []
        for c in self.store.catalogs(id_list(body.get("sub_category_id"))):
            for item in c.get("items", []):
                if ("json_id" in item) == want_templates and any(query in t for t in tags_of(item)):
                    found.append(item)
        return found

    def search_templates(self, body):
        page, has_next, total = page_of(self.matching(body, True), body)
        self.ok({"total_record": total, "is_next_page": has_next, "data": [self.list_item(t) for t in page]})

    def search_images(self, body):
        page, has_next, total = page_of(self.matching(body, False), body)
        self.ok({"total_record": total, "is_next_page": has_next, "result": [self.with_bucket(t) for t in page]})

    def since(self, body):
        last = str(body.get("last_sync_time") or "0")
        return "" if last == "0" else last

    def sync_catalogs(self, body):
        last = self.since(body)
        ids = [r["catalog_id"] for r in self.store.data["removed_catalog_ids"] if r["removed_at"] > last]
        self.ok({"catalog_ids": ids, "last_sync_time": time.strftime("%Y-%m-%d %H:%M:%S", time.gmtime())})

    def sync_cards(self, body):
        last = self.since(body)
        ids = [r["json_id"] for r in self.store.data["removed_json_ids"] if r["removed_at"] > last]
        self.ok({"id_list": ids, "last_sync_time": time.strftime("%Y-%m-%d %H:%M:%S", time.gmtime())})

    def sample_list(self, body):
        items = self.store.templates(id_list(body.get("sub_category_id")))
        page, has_next, total = page_of(items, body)
        self.ok({"total_record": total, "is_next_page": has_next, "data": [self.list_item(t) for t in page]})

    def category_list(self, body):
        sub_ids = id_list(body.get("sub_category_id"))
        catalogs = [self.with_bucket({k: v for k, v in c.items() if k not in ("items", "fonts")}) for c in self.store.catalogs(sub_ids)]
        page, has_next, total = page_of(catalogs, body)
        samples = [self.list_item(t) for t in self.store.templates(sub_ids)[:int(body.get("item_count") or 10)]]
        self.ok({"total_record": total, "is_next_page": has_next, "category_list": page, "sample_cards": samples})

    def background_removal(self, body):
        # body: {"image": the picture as a base64 PNG}; answers the result's id and address.
        width, height, pixels = read_png(base64.b64decode(body["image"]))
        result = png_rgba(width, height, remove_background(width, height, pixels))
        with self.store.lock:
            img_id = len(self.store.removed) + 1
            name = "bg_remover_%d.png" % img_id
            self.store.removed[name] = result
        self.ok({"img_id": img_id, "img_url": self.bucket() + name})

    def font_list(self, body):
        fonts = []
        for c in self.store.catalogs(id_list(body.get("sub_category_id"))):
            for font in c.get("fonts", []):
                f = dict(font)
                f["font_url"] = self.bucket() + "fonts/" + f["font_file"]
                fonts.append(f)
        self.ok({"font_list": fonts})


ROUTES = {
    "catalog/items": Handler.catalog_items,
    "template/json": Handler.template_json,
    "catalogs/by-sub-category": Handler.catalogs_of_sub_category,
    "tags": Handler.tag_list,
    "search/templates": Handler.search_templates,
    "search/images": Handler.search_images,
    "sync/catalogs": Handler.sync_catalogs,
    "sync/cards": Handler.sync_cards,
    "sync/samples": Handler.sample_list,
    "categories": Handler.category_list,
    "fonts": Handler.font_list,
    "bg-remover/remove": Handler.background_removal,
}


def main():
    parser = argparse.ArgumentParser(description="Stand-in API server on 127.0.0.1")
    parser.add_argument("--port", type=int, default=default_port())
    parser.add_argument("--token-ttl", type=int, default=24 * 3600, help="seconds a guest token stays valid")
    parser.add_argument("--data", default=os.path.join(HERE, "data.json"))
    parser.add_argument("--quiet", action="store_true")
    parser.add_argument("--no-renewal", action="store_true", help="a 401 carries no new token")
    args = parser.parse_args()
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    server.daemon_threads = True
    server.store = Store(args.data, args.token_ttl)
    server.quiet = args.quiet
    server.no_renewal = args.no_renewal
    print("api_server: listening on http://127.0.0.1:%d%s" % (args.port, API), flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass
    finally:
        server.server_close()


if __name__ == "__main__":
    import signal
    signal.signal(signal.SIGTERM, signal.default_int_handler)
    main()
