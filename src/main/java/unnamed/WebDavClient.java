/*
 * Client for a remote file store reached either as a WebDAV server, using PROPFIND with an
 * optional Basic Authorization header, or through an OpenList JSON API that needs a token from
 * login. probeServer picks the mode and base path by trying candidate paths. resolveUrl,
 * listDirectory and getDownloadUrl then read basePath and mode, which start as an empty path and
 * ServerMode.Standard. login stores authToken, which postJson attaches and renews once on a 401.
 * Error statuses go to ArgumentChecks.throwForStatus, while network IOExceptions in login and
 * probeServer become a failed outcome.
 */
package unnamed;

import android.util.Log;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

public final class WebDavClient {

   public final SyncConfig config;

   public final RawHttpClient http;

   public final Json jsonParser;

   /**
    * Null when the username is empty, in which case WebDAV requests go without Authorization.
    */
   public final String authHeader;

   /**
    * Set only by a successful login and sent unchanged as the Authorization value in postJson,
    * without a scheme prefix.
    */
   public String authToken;

   /**
    * Path prefix placed between baseUrl and every resolved path; probeServer rewrites it for each
    * candidate it tries.
    */
   public String basePath;

   public ServerMode mode;

   public static final List retryCodes = CommonUtils.listOf(new String[]{"400", "403", "405", "501"});

   public WebDavClient(SyncConfig config) {
      super();
      RawHttpClient client1 = RawHttpClient.INSTANCE;
      this.config = config;
      this.http = client1;
      String username = config.username;
      String authHeaderValue = null;
      // An empty username counts as no credentials, so the password alone is never sent.
      if (username.length() <= 0) {
         username = null;
      }

      if (username != null) {
         Base64.Encoder encoder = Base64.getEncoder();
         String password = config.password;
         // Basic credentials are username, colon and password, encoded as UTF-8 and then as
         // Base64.
         byte[] bytes = IntHashMixer.join(username, ":", password).getBytes(kotlin.text.Charsets.UTF_8);
         authHeaderValue = BoolHashMixer.concat("Basic ", encoder.encodeToString(bytes));
      }

      this.authHeader = authHeaderValue;
      this.basePath = "";
      this.mode = ServerMode.Standard;

      this.jsonParser = kotlinx.serialization.json.JsonKt.Json(Json.Default, new ConfigAction((byte) 20));
   }

   public final String resolveUrl(String path, boolean trailingSlash) {
      String trimmed = StringUtils.trim(path).toString();
      String slash = "/";
      // An empty path or a bare slash means the base directory itself.
      if (trimmed.length() == 0 || trimmed.equals("/")) {
         trimmed = this.basePath;
      } else if (this.basePath.length() != 0 && !trimmed.equals(this.basePath)
            && !IntParser.startsWith(trimmed, this.basePath + "/", false)) {
         // Relative paths get basePath in front, while paths already under it pass through. With
         // basePath /dav, music/a.mp3 becomes /dav/music/a.mp3, and /dav/x stays as is.
         trimmed = this.basePath + "/" + StringUtils.trimStart(trimmed, '/');
      }

      // A slash is added only when asked for and absent; with an empty basePath and path /, the
      // result is baseUrl followed by a single slash.
      String suffix = !trailingSlash || IntParser.endsWith(trimmed, "/", false) ? "" : slash;
      return IntHashMixer.join(this.config.baseUrl(), trimmed, suffix);
   }

   // OpenList 登录，成功时保存返回的 token。
   public final boolean login() {
      SyncConfig config = this.config;
      boolean loginSuccess = false;
      try {
         RawHttpClient client = this.http;
         String url = config.baseUrl().concat("/api/login");
         Map headers = Collections.singletonMap("Content-Type", "application/json");
         Map fields = new LinkedHashMap<>();
         JsonPrimitive usernameField = JsonElementKt.JsonPrimitive(config.username);
         fields.put("username", usernameField);
         JsonPrimitive passwordField = JsonElementKt.JsonPrimitive(config.password);
         fields.put("password", passwordField);

         RawHttpResponse response = client.request("POST", url, headers, new JsonObject(fields).toString());
         int code = response.code;
         // Success needs a 2xx HTTP status, a JSON body whose code field is 200, and a non-empty
         // data.token; anything else yields false.
         if (200 <= code && code < 300) {
            Object parseResult;
            try {
               parseResult = JsonElementKt.getJsonObject(this.jsonParser.parseToJsonElement(response.body));
            } catch (Throwable e) {
               parseResult = new FailedResult(e);
            }

            // A body that fails to parse, or is not a JSON object, is treated as missing and leads
            // to status -1.
            JsonObject bodyObject = (JsonObject) (parseResult instanceof FailedResult ? null : parseResult);
            Integer statusCode;
            if (bodyObject != null) {
               JsonElement codeElement = (JsonElement) bodyObject.get("code");
               if (codeElement != null) {
                  JsonPrimitive statusPrimitive = JsonElementKt.getJsonPrimitive(codeElement);
                  statusCode = JsonElementKt.getIntOrNull(statusPrimitive);
                  if (statusCode == null) {
                     statusCode = -1;
                  }
               } else {
                  statusCode = -1;
               }
            } else {
               statusCode = -1;
            }

            if (statusCode == 200) {
               JsonElement dataElement = bodyObject != null ? (JsonElement) bodyObject.get("data") : null;
               String token = dataElement instanceof JsonObject ? AppUtils.getNodeText((JsonObject) dataElement, "token") : null;
               if (token != null && token.length() != 0) {
                  authToken = token;
                  loginSuccess = true;
               }
            }
         }
      } catch (Exception e) {
         // 网络异常视为登录失败，其他异常照常抛出
         if (!(e instanceof IOException)) {
            throw e;
         }
      }

      return loginSuccess;
   }

   /**
    * Sends a JSON POST with the stored token and returns the response object. On a 401 it logs in
    * again and retries once, and the false flag stops further retries.
    */
   public final JsonObject postJson(JsonObject body, String url, boolean retryOnUnauthorized) {
      Pair[] headers = new Pair[]{new Pair("Content-Type", "application/json")};
      LinkedHashMap fields = new LinkedHashMap(MapsKt.mapCapacity(headers.length));
      MapsKt.putAll((Map) fields, headers);
      String token = this.authToken;
      if (token != null) {
         fields.put("Authorization", token);
      }

      String payload = body.toString();
      RawHttpResponse response = this.http.request("POST", url, (Map) fields, payload);
      int code = response.code;
      // The retry happens only when login succeeds; otherwise the 401 falls through to
      // throwForStatus.
      if (code == 401 && retryOnUnauthorized && this.login()) {
         return this.postJson(body, url, false);
      }
      if (200 <= code && code < 300) {
         // A 2xx body that is not a JSON object makes getJsonObject throw rather than return null.
         return JsonElementKt.getJsonObject(this.jsonParser.parseToJsonElement(response.body));
      }
      // The query string is dropped from the URL passed on for the error report.
      ArgumentChecks.throwForStatus(code, StringUtils.substringBefore(url, '?'));
      return null;
   }

   /**
    * Follows up to 5 redirects, resolving Location against the current URL and resending every
    * header, except Authorization when the host changes. Once 5 are used up, the redirect response
    * itself is returned.
    */
   public final RawHttpResponse propfind(String url, String depth) {
      int redirects = 0;
      int code;
      String origin = url;
      while (true) {
         Pair[] headers = new Pair[]{
               new Pair("Depth", depth),
               new Pair("Content-Type", "application/xml; charset=utf-8"),
               new Pair("Accept", "text/xml")
         };
         LinkedHashMap fields = new LinkedHashMap(MapsKt.mapCapacity(headers.length));
         MapsKt.putAll(fields, headers);
         String authHeaderValue = this.authHeader;
         // Authorization goes on the first request. On redirects it is sent only while the target
         // keeps the original URL's host and port, compared against the first URL rather than the
         // previous hop.
         if (authHeaderValue != null && (redirects == 0 || sameHost(origin, url))) {
            fields.put("Authorization", authHeaderValue);
         }
         RawHttpResponse response = this.http.request("PROPFIND", url, fields, "<?xml version='1.0' encoding='utf-8'?>\n<D:propfind xmlns:D='DAV:'>\n  <D:prop>\n    <D:resourcetype/>\n    <D:getcontentlength/>\n    <D:getlastmodified/>\n    <D:displayname/>\n  </D:prop>\n</D:propfind>");
         code = response.code;
         // Non-redirect codes end the loop at once. Once redirects reaches 5, the sixth response
         // is returned as is, so at most six requests are made.
         if (!RedirectCodes.codes.contains(code) || redirects >= 5) {
            return response;
         }
         String location = response.location;
         // A redirect without Location is reported by the exception that Unreachable.warn throws.
         if (location == null) {
            break;
         }
         // Location may be relative, so it is resolved against the URL just requested.
         url = RedirectCodes.resolve(url, location);
         redirects++;
      }

      Unreachable.warn(BoolHashMixer.format("服务器返回 ", " 但缺少 Location 头", code));
      return null;
   }

   /**
    * Hosts compare case-insensitively and ports must match exactly, so an explicit default port
    * differs from an omitted one. A missing first host or an unparsable URI gives false, which
    * drops Authorization.
    */
   private static boolean sameHost(String first, String second) {
      try {
         URI a = new URI(first);
         URI b = new URI(second);
         return a.getHost() != null && a.getHost().equalsIgnoreCase(b.getHost()) && a.getPort() == b.getPort();
      } catch (Exception e) {
         return false;
      }
   }

   /**
    * Runs PROPFIND at the given depth and turns each response element into a RemoteEntry. A 2xx
    * reply whose XML cannot be used returns an empty list, while other statuses go to
    * throwForStatus.
    */
   public final List listDirectory(String path, String depth) {
      RawHttpResponse propfindResponse = this.propfind(path, depth);
      int code = propfindResponse.code;
      if (200 <= code && code < 300) {
         String body = propfindResponse.body;
         Element root;
         // 含 DOCTYPE 或实体声明的响应不做解析
         if (!StringUtils.contains(body, "<!DOCTYPE", true) && !StringUtils.contains(body, "<!ENTITY", true)) {
            Object parsed;
            try {
               DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
               factory.setNamespaceAware(true);
               // Each factory setting sits in its own try, so a parser that rejects one option
               // still gets the remaining ones.
               try {
                  factory.setValidating(false);
               } catch (Throwable error) {
                  // ignored
               }
               try {
                  factory.setXIncludeAware(false);
               } catch (Throwable error) {
                  // ignored
               }
               try {
                  factory.setFeature("http://xml.org/sax/features/validation", false);
               } catch (Throwable error) {
                  // ignored
               }
               try {
                  factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
               } catch (Throwable error) {
                  // ignored
               }
               try {
                  factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
               } catch (Throwable error) {
                  // ignored
               }
               try {
                  factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
               } catch (Throwable error) {
                  // ignored
               }

               parsed = factory.newDocumentBuilder()
                     .parse(new ByteArrayInputStream(Objects.requireNonNull(body.getBytes(kotlin.text.Charsets.UTF_8))))
                     .getDocumentElement();
            } catch (Throwable e) {
               parsed = new FailedResult(e);
            }

            // A parse failure is logged and then handled as a null root, giving an empty list.
            Throwable failure = ResultUtils.exceptionOrNull(parsed);
            if (failure != null) {
               Log.w("CybeNorRemote", "XML 解析失败", failure);
            }

            root = (Element) (parsed instanceof FailedResult ? null : parsed);
         } else {
            root = null;
         }

         List entries;
         if (root == null) {
            entries = EmptyItems.INSTANCE;
         } else {
            ArrayList result = new ArrayList<>();
            ArrayList responses = new ArrayList<>();
            // The root is added when it is itself a response element, in addition to whatever
            // collectElementsByName gathers.
            if (AppUtils.getElementName(root).equals("response")) {
               responses.add(root);
            }

            AppUtils.collectElementsByName("response", responses, root);
            int count = responses.size();
            int index = 0;
            while (index < count) {
               Element response = (Element) responses.get(index);
               index++;
               ArrayList props = new ArrayList<>();
               if (AppUtils.getElementName(response).equals("prop")) {
                  props.add(response);
               }

               AppUtils.collectElementsByName("prop", props, response);
               // Only the first prop element counts; responses without a prop or with an empty
               // href are skipped.
               Element prop = (Element) IterableUtils.firstOrNull(props);
               if (prop != null) {
                  String href = AppUtils.getTrimmedText(AppUtils.findChildElement(response, "href"));
                  if (href.length() != 0) {
                     Element resourceType = AppUtils.findChildElement(prop, "resourcetype");
                     // Directories are the entries whose resourcetype holds a collection child.
                     boolean isDirectory = resourceType != null && AppUtils.findChildElement(resourceType, "collection") != null;
                     String displayName = AppUtils.getTrimmedText(AppUtils.findChildElement(prop, "displayname"));
                     // For example, href /dav/My%20Music/ loses its trailing slash and splits into
                     // an empty segment, dav and My%20Music, so the name is My%20Music.
                     List segments = StringUtils.splitToList(StringUtils.trimEnd(href, '/'), new char[]{'/'}, 6);
                     // 取最后一个非空路径段作为名称
                     ListIterator iterator = segments.listIterator(segments.size());
                     Object lastSegment;
                     do {
                        if (!iterator.hasPrevious()) {
                           lastSegment = null;
                           break;
                        }
                        lastSegment = iterator.previous();
                     } while (((String) lastSegment).length() <= 0);
                     String name = (String) lastSegment;
                     // Only when every segment is empty, as for href /, does the raw href become
                     // the name.
                     if (name == null) {
                        name = href;
                     }

                     // Without a displayname, the name is URL-decoded, so My%20Music becomes My
                     // Music; a decoding error keeps the encoded name.
                     if (displayName.length() == 0) {
                        Object decoded;
                        try {
                           decoded = URLDecoder.decode(name, "UTF-8");
                        } catch (Throwable error) {
                           decoded = new FailedResult(error);
                        }

                        displayName = decoded instanceof FailedResult ? name : (String) decoded;
                     }

                     if (href.length() == 0) {
                        href = "/";
                     } else {
                        String lowerHref = href.toLowerCase(Locale.ROOT);
                        if (IntParser.startsWith(lowerHref, "http://", false) || IntParser.startsWith(lowerHref, "https://", false)) {
                           try {
                              String rawPath = new URI(href).getRawPath();
                              if (rawPath != null) {
                                 href = rawPath;
                              }
                           } catch (Throwable error) {
                              // ignored
                           }
                        }
                     }

                     Long contentLength = IntParser.parseLongOrNull(AppUtils.getTrimmedText(AppUtils.findChildElement(prop, "getcontentlength")));
                     // A missing or non-numeric getcontentlength gives length 0.
                     long length = contentLength != null ? contentLength.longValue() : 0L;
                     result.add(new RemoteEntry(displayName, href, isDirectory, length));
                  }
               }
            }

            entries = result;
         }

         return entries;
      }

      ArgumentChecks.throwForStatus(code, StringUtils.substringBefore(path, '?'));
      return null;
   }

   /**
    * Returns a URL the file at path can be fetched from, chosen by mode ordinal. Ordinal 1 asks
    * the JSON API, 0 builds a WebDAV URL with inline credentials, and any other value reaches
    * noWhenBranchMatched.
    */
   public final String getDownloadUrl(String path) {
      try {
         String empty = "";
         SyncConfig config = this.config;
         String username = config.username;
         int ordinal = this.mode.ordinal();
         if (ordinal != 0) {
            String sign = null;
            if (ordinal == 1) {
               Object data;
               try {
                  String url = config.baseUrl().concat("/api/fs/get");
                  Map fields = new LinkedHashMap<>();
                  JsonPrimitive pathPrimitive = JsonElementKt.JsonPrimitive(path);
                  fields.put("path", pathPrimitive);
                  JsonPrimitive emptyPwdPrimitive = JsonElementKt.JsonPrimitive("");
                  fields.put("password", emptyPwdPrimitive);
                  // 发起 post 请求获取文件下载地址
                  JsonElement dataElement = (JsonElement) this.postJson(new JsonObject(fields), url, true).get("data");
                  if (dataElement != null) {
                     data = JsonElementKt.getJsonObject(dataElement);
                  } else {
                     data = null;
                  }
               } catch (Throwable e) {
                  data = new FailedResult(e);
               }

               JsonObject dataObject = (JsonObject) (data instanceof FailedResult ? null : data);
               String rawUrl = dataObject != null ? AppUtils.getNodeText(dataObject, "raw_url") : null;
               // Without raw_url the link is built by hand: path /a/b.mp3 with sign s1 gives
               // baseUrl + /d/a/b.mp3?sign=s1, with no query when sign is absent or empty.
               if (rawUrl == null || rawUrl.length() == 0) {
                  if (dataObject != null) {
                     sign = AppUtils.getNodeText(dataObject, "sign");
                  }

                  String relativePath = StringUtils.trimStart(path, '/');
                  String baseUrl = config.baseUrl();
                  String signQuery = sign != null && sign.length() != 0 ? "?sign=".concat(sign) : empty;
                  rawUrl = new StringBuilder(baseUrl).append("/d/").append(relativePath).append(signQuery).toString();
               }

               return rawUrl;
            }

            Unreachable.noWhenBranchMatched();
            return null;
         }

         String url = this.resolveUrl(path, false);
         // Credentials are embedded only when a username is set and the URL has a scheme
         // separator; otherwise the resolved URL is returned as is.
         if (username.length() != 0) {
            int schemeEnd = StringUtils.indexOf(url, "://", 0, false, 6);
            if (schemeEnd >= 0) {
               String encodedUser = URLEncoder.encode(username, "UTF-8");
               encodedUser = IntParser.replace(encodedUser, "+", "%20");
               String encodedPassword = URLEncoder.encode(config.password, "UTF-8");
               encodedPassword = IntParser.replace(encodedPassword, "+", "%20");
               schemeEnd += 3;
               String prefix = url.substring(0, schemeEnd);
               String rest = url.substring(schemeEnd);
               return IntHashMixer.concatParts(prefix, encodedUser, ":", encodedPassword, "@").append(rest).toString();
            }
         }

         return url;
      } catch (Throwable thrown) {
         // The catch exists because URLEncoder.encode declares a checked exception; every
         // throwable is rethrown unchanged.
         throw sneakyThrow(thrown);
      }
   }

   // 依次探测候选路径：PROPFIND 成功即按 WebDAV 处理，否则尝试 OpenList 登录。
   public final ProbeResult probeServer() {
      // Candidates in order are the configured remotePath without its trailing slash, the root,
      // /dav and /webdav. distinct keeps the first occurrence, so remotePath /dav/ gives /dav, the
      // root and /webdav.
      GrowableList candidates = CommonUtils.newListBuilder();
      candidates.add(StringUtils.trimEnd(this.config.remotePath, '/'));
      candidates.add("");
      candidates.add("/dav");
      candidates.add("/webdav");
      for (String candidate : (List<String>) IterableUtils.distinct(CommonUtils.buildList(candidates))) {
         this.basePath = candidate;
         ServerMode standard = this.mode = ServerMode.Standard;
         // Depth 0 asks only about the candidate folder itself, and an empty candidate becomes /,
         // so the root is probed as baseUrl plus a slash.
         String url = this.resolveUrl(candidate.length() == 0 ? "/" : candidate, true);
         boolean reachable = false;
         try {
            int code = this.propfind(url, "0").code;
            reachable = 200 <= code && code < 300;
         } catch (Exception e) {
            // 网络错误时改试 OpenList 登录
            if (!(e instanceof IOException)) {
               throw e;
            }
         }

         // The first candidate that answers PROPFIND with a 2xx status wins and keeps its
         // basePath.
         if (reachable) {
            return new ProbeResult(true, "webdav ".concat(candidate), standard, candidate);
         }

         // Login is tried after each failed candidate with basePath cleared. Its URL ignores
         // basePath, so it repeats the same request each time.
         this.basePath = "";
         if (this.login()) {
            ServerMode openList = this.mode = ServerMode.OpenList;
            return new ProbeResult(true, "openlist", openList, "");
         }
      }

      // Reached only after every candidate fails; the last iteration leaves basePath empty and
      // mode Standard, so those are what the result reports.
      return new ProbeResult(false, "PROPFIND 与 OpenList 登录都不通", this.mode, this.basePath);
   }

   // 绕过受检异常声明，原样抛出
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
