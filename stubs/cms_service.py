#!/usr/bin/env python3
"""Stand-in for the CMS web service, for running the module here: the real service can't be had.

It answers every method of the module's Retrofit interfaces (Articles.svc, Multimedia.svc,
RelatedArticle.svc, Components.svc, Votes.svc) from a JSON data file, computing each answer from
the request: category paths, paging, search, keywords, ids. Unknown ids and methods get 404.
Answers are gzipped when the request accepts gzip. It listens on loopback only.

    python3 stubs/cms_service.py PORT DATA_FILE
"""
import gzip
import json
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, unquote, urlsplit

# Keys of the data file's articles that the service keeps to itself
PRIVATE = ("category", "body", "keywords", "related", "comments", "gallery")


class NotFound(Exception):
    pass


def page(items, page_no, page_size):
    start = (page_no - 1) * page_size
    return {"Entities": items[start:start + page_size], "pageNo": page_no,
            "pageSize": page_size, "totalEntities": len(items)}


def under(article, path):
    return (article["category"] + "/").startswith(path + "/")


class Service:
    def __init__(self, data):
        self.data = data
        self.articles = {a["articleId"]: a for a in data["articles"]}

    def article(self, article_id):
        if article_id not in self.articles:
            raise NotFound(article_id)
        return self.articles[article_id]

    @staticmethod
    def public(article):
        return {k: v for k, v in article.items() if k not in PRIVATE}

    def listed(self, articles, q):
        return page([self.public(a) for a in articles], int(q.get("pageNo", 1)), int(q.get("pageSize", 10)))

    def answer(self, svc, op, args, q, body):
        if svc == "Articles.svc":
            if op.startswith("GetArticlesForSiteBy") and 2 <= len(args) <= 6:
                path = "/".join(args)
                return self.listed([a for a in self.data["articles"] if under(a, path)], q)
            if op == "GetArticlesByKeyword" and len(args) == 3:
                words = set(args[2].lower().replace(",", " ").split())
                return self.listed([a for a in self.data["articles"] if under(a, args[0] + "/" + args[1])
                                    and words & set(a.get("keywords", []))], q)
            if op == "Search":
                term, site = body.get("SearchTerm", "").lower(), body.get("SiteName")
                found = [a for a in self.data["articles"]
                         if term in (a.get("title", "") + " " + a.get("synopsis", "") + " " + a.get("body", "")).lower()
                         and (not site or a["category"].split("/")[0] == site)]
                return page([self.public(a) for a in found], body.get("PageNumber", 1), body.get("PageSize", 10))
            if op == "GetArticleForSiteByArticleId" and len(args) == 2:
                return self.public(self.article(args[1]))
            if op == "GetArticleBodyForSiteByArticleId" and len(args) == 2:
                return {"body": self.article(args[1]).get("body", "")}
            if op == "GetArticleCommentsForSiteByArticleId" and len(args) == 2:
                status = int(q.get("status", 1))
                children = q.get("includeChildComments", "true") == "true"
                comments = [c if children else {k: v for k, v in c.items() if k != "childComments"}
                            for c in self.article(args[1]).get("comments", []) if c.get("status") == status]
                return page(comments, int(q.get("pageNo", 1)), int(q.get("pageSize", 20)))
        if svc == "Multimedia.svc":
            if op == "GetMultimediaArticles" and len(args) == 2:
                crumb = q.get("breadcrumb", "multimedia")
                return self.listed([a for a in self.data["articles"] if a["category"].split("/")[0] == args[0]
                                    and crumb in a.get("categoryBreadCrumb", "").split("|")], q)
            if op == "GetGalleryArticleItems" and len(args) == 2:
                return page(self.article(args[0]).get("gallery", []), int(q.get("pageNo", 1)), int(q.get("pageSize", 1)))
        if svc == "RelatedArticle.svc" and op == "GetRelatedArticlesByArticleId" and len(args) == 1:
            related = [self.article(i) for i in self.article(args[0]).get("related", [])]
            return [{"articleId": a["articleId"], "title": a.get("title"), "synopsis": a.get("synopsis"),
                     "siteName": a["category"].split("/")[0], "type": a.get("type", 0)} for a in related]
        if svc == "Components.svc" and op in ("GetLiveComponent", "GetPreviewComponent") and len(args) == 1:
            versions = self.data["components"].get(args[0])
            if versions is None:
                raise NotFound(args[0])
            return versions["preview" if op == "GetPreviewComponent" else "live"]
        if svc == "Votes.svc" and op == "GetVoteOptions" and len(args) == 1:
            options = self.data["votes"].get(args[0])
            if options is None:
                raise NotFound(args[0])
            total = sum(o["VoteCount"] for o in options)
            return {"TotalVoteCount": total, "Items": [dict(o, VotePercentage=round(100.0 * o["VoteCount"] / total, 1) if total else 0.0)
                                                       for o in options]}
        raise NotFound(op)


class Handler(BaseHTTPRequestHandler):
    def handle_request(self, body):
        url = urlsplit(self.path)
        parts = [unquote(p) for p in url.path.split("/") if p]
        q = {k: v[0] for k, v in parse_qs(url.query).items()}
        try:
            if len(parts) < 2:
                raise NotFound(url.path)
            status, answer = 200, self.server.service.answer(parts[0], parts[1], parts[2:], q, body)
        except NotFound as e:
            status, answer = 404, {"error": "not found: %s" % e}
        data = json.dumps(answer).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        if "gzip" in self.headers.get("Accept-Encoding", ""):
            data = gzip.compress(data)
            self.send_header("Content-Encoding", "gzip")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def do_GET(self):
        self.handle_request({})

    def do_POST(self):
        length = int(self.headers.get("Content-Length", 0))
        self.handle_request(json.loads(self.rfile.read(length) or b"{}"))


def main():
    if len(sys.argv) != 3:
        sys.exit("usage: cms_service.py PORT DATA_FILE")
    with open(sys.argv[2], encoding="utf-8") as f:
        data = json.load(f)
    server = ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1])), Handler)
    server.service = Service(data)
    print("CMS stand-in on http://127.0.0.1:%d/" % server.server_port, flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
