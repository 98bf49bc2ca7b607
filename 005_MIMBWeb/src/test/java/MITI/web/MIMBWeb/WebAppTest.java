/*
 * Runs the web application end to end: the class setup builds an H2 database and an agent home in
 * a temporary folder, starts the agent and then Jetty on free ports, and publishes the agent URL
 * through a system property. Each test posts form data to a Struts action through one HttpClient
 * whose CookieManager keeps the JSESSIONID, so state carries over from test to test. The bridge
 * parameters fetched in c_, the import in d_ and the export in e_ feed the later download and
 * model-browsing tests. webappSession reaches into Jetty's session handler so tests can read or
 * change the SessionMemento directly.
 */
package MITI.web.MIMBWeb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import MITI.sf.agent.MimbAgentServer;
import MITI.util.XmlUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Properties;
import java.util.zip.ZipInputStream;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The web application in embedded Jetty, through the real Struts chain, against the agent
 * in-process. The tests share one browser session and run in name order.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class WebAppTest {
	/**
	 * Temporary home that holds the H2 database, the copied Profiles, setup.xml and the files the
	 * export tests write.
	 */
	static File dir;
	static MimbAgentServer agent;
	static Server jetty;
	static WebAppContext webapp;
	/**
	 * Web app URL ending in "/MIMBWeb/"; call appends the action name and ".do" to it.
	 */
	static String base;
	static String host;
	/**
	 * Shared by the one HttpClient, so every request lands in the same web session, and read by
	 * webappSession to find the session id.
	 */
	static CookieManager cookies = new CookieManager();
	static HttpClient browser;

	@BeforeClass
	public static void start() throws Exception {
		dir = Files.createTempDirectory("mimbweb").toFile();
		// Creates two tables, a primary key PK_CUSTOMER and a foreign key from ORDERS, which d_
		// imports as two classifiers and i_ browses as CUSTOMER, ORDERS and PK_CUSTOMER.
		DriverManager.getConnection("jdbc:h2:" + new File(dir, "shop").getPath()).createStatement().execute(
			"create table CUSTOMER(ID int, NAME varchar(40), constraint PK_CUSTOMER primary key(ID)); create table ORDERS(ID int primary key, CUSTOMER_ID int references CUSTOMER(ID))");
		new File(dir, "Profiles").mkdir();
		// The relative paths here and in the WebAppContext assume the test runs from the
		// 005_MIMBWeb folder; the profiles give the view names that h_ expects from the agent
		// home.
		File[] profiles = new File("../stubs/agent/home/Profiles").listFiles();
		for (int i = 0; i < profiles.length; i++)
			Files.copy(profiles[i].toPath(), new File(dir, "Profiles/" + profiles[i].getName()).toPath());
		File setup = new File(dir, "setup.xml");
		// Port 0 lets the agent pick a free port; the port it actually uses is read back through
		// getUrl.
		Files.writeString(setup.toPath(), "<Setup xmlns='" + XmlUtil.NS_SETUP.getUri() + "'><Directory><Home>" + dir
			+ "</Home></Directory><Server><Web><Connection host='127.0.0.1' port='0'/></Web></Server></Setup>");
		agent = new MimbAgentServer(setup, new Properties());
		agent.start();
		host = agent.getUrl().substring(0, agent.getUrl().indexOf("/MIMBWebServices"));
		// Hands the agent URL to the web app under SessionMemento.MIMBPathToken;
		// b_localhostIsTheLocalAgent depends on the agent being found this way.
		System.setProperty(SessionMemento.MIMBPathToken, agent.getUrl());

		jetty = new Server(new InetSocketAddress("127.0.0.1", 0));
		webapp = new WebAppContext("src/main/webapp", "/MIMBWeb");
		// With the parent class loader first, the web app uses the test classpath's classes, such
		// as the agent stubs and the H2 driver.
		webapp.setParentLoaderPriority(true);
		jetty.setHandler(webapp);
		jetty.start();
		// The server was bound to port 0, so the real port is read from the first connector once
		// Jetty has started.
		base = "http://127.0.0.1:" + ((ServerConnector)jetty.getConnectors()[0]).getLocalPort() + "/MIMBWeb/";
		browser = HttpClient.newBuilder().cookieHandler(cookies).build();
	}

	@AfterClass
	public static void stop() throws Exception {
		jetty.stop();
		agent.stop();
	}

	/**
	 * params is a flat name/value array; only the values are URL-encoded, so {"a", "x y"} becomes
	 * "a=x+y", and an odd length throws ArrayIndexOutOfBoundsException.
	 */
	static HttpResponse<byte[]> call(String action, String[] params) throws Exception {
		StringBuffer query = new StringBuffer();
		for (int i = 0; i < params.length; i += 2)
			query.append(i > 0 ? "&" : "").append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
		HttpRequest request = HttpRequest.newBuilder(URI.create(base + action + ".do"))
			.header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(query.toString())).build();
		return browser.send(request, HttpResponse.BodyHandlers.ofByteArray());
	}

	static String text(String action, String[] params) throws Exception {
		return new String(call(action, params).body(), "UTF-8");
	}

	/**
	 * Reads the log until the run is done, then once more to finish it; returns the messages.
	 */
	static String runToEnd(String type) throws Exception {
		StringBuffer log = new StringBuffer();
		// At most 100 polls of up to 5 rows each; an empty answer means the run has nothing more
		// to report, and any SEVERE message ends the wait early.
		for (int i = 0; i < 100; i++) {
			String messages = text("GetLogMessages", new String[] {"type", type, "url", host, "numberRows", "5"});
			log.append(messages);
			if (messages.length() == 0 || messages.indexOf("SEVERE") >= 0)
				return log.toString();
		}
		return log.toString();
	}

	/**
	 * Joins two flat name/value arrays so that a test can add url and bridge-specific values to
	 * IMPORT or EXPORT.
	 */
	static String[] with(String[] params, String[] more) {
		ArrayList all = new ArrayList(Arrays.asList(params));
		all.addAll(Arrays.asList(more));
		return (String[])all.toArray(new String[0]);
	}

	/**
	 * Options shared by the JDBC import tests; remoteLocation true marks the bridge's inputs as
	 * being on the agent's machine.
	 */
	static final String[] IMPORT = {"bridgeId", "MIRJdbcImport", "remoteLocation", "true", "localFile", "false", "validationCheck", "true", "fileIsWhere", "server"};
	static final String[] EXPORT = {"bridgeId", "MIRFileExport", "remoteLocation", "false", "localFile", "false", "fileIsWhere", "server"};

	@Test
	public void a_browserBeforeImportAnswersNothing() throws Exception {
		// Before any import the session holds no model, so the tree gets a prompt and the root
		// gets nothing.
		assertEquals("Please import first.", text("GetModelData", new String[] {"data", "{}"}));
		assertEquals("", text("GetModelRootData", new String[] {"view", "mir"}));
	}

	@Test
	public void a_importBeforeBridgeListAndOtherDirectionsAreRefused() throws Exception {
		// Runs before any GetBridgeList or GetBridgeParams call, so the session has no import
		// parameters and the first message is the SEVERE null message.
		JSONObject message = new JSONArray(text("ExecuteImport", with(IMPORT, new String[] {"url", host}))).getJSONObject(0);
		assertEquals(SessionMemento.getNullMessage(), message.get("message"));
		assertEquals("SEVERE", message.get("level"));
		// Only import and export are accepted as a direction.
		assertEquals("The direction specified in the request is no valid.", text("GetLogMessages", new String[] {"type", "sideways", "url", host}));
	}

	@Test
	public void b_bridgeListsOfAHost() throws Exception {
		assertEquals("[MIRJdbcImport, MIRFileImport]", ids(text("GetBridgeList", new String[] {"type", "import", "url", host}), "id"));
		assertEquals("[MIRFileExport]", ids(text("GetBridgeList", new String[] {"type", "export", "url", host}), "id"));
	}

	@Test
	public void b_localhostIsTheLocalAgent() throws Exception {
		// "localhost" gives the same bridges as the explicit agent host.
		assertEquals("[MIRJdbcImport, MIRFileImport]", ids(text("GetBridgeList", new String[] {"type", "import", "url", "localhost"}), "id"));
	}

	/**
	 * Gathers each object's value under key and returns it in List.toString form, e.g. "[mir,
	 * keys]".
	 */
	static String ids(String json, String key) {
		JSONArray array = new JSONArray(json);
		ArrayList ids = new ArrayList();
		for (int i = 0; i < array.length(); i++)
			ids.add(array.getJSONObject(i).get(key));
		return ids.toString();
	}

	@Test
	public void c_bridgeParametersWithAndWithoutCache() throws Exception {
		JSONArray jdbc = new JSONArray(text("GetBridgeParams", new String[] {"type", "import", "url", host, "bridgeId", "MIRJdbcImport", "fileIsWhere", "server"}));
		// The JDBC import declares 14 parameters; the one at index 9 has options, and its first
		// option is checked.
		assertEquals(14, jdbc.length());
		assertEquals("{\"optionValue\":\"Do not import views\",\"optionId\":\"DO_NOT_IMPORT_VIEWS\"}", jdbc.getJSONObject(9).getJSONArray("options").getJSONObject(0).toString());
		String[] export = {"type", "export", "url", host, "bridgeId", "MIRFileExport", "fileIsWhere", "server", "useCache", "false"};
		String fetched = text("GetBridgeParams", export);
		JSONObject file = new JSONArray(fetched).getJSONObject(0);
		assertEquals("File file true true", file.get("paramId") + " " + file.get("type") + " " + file.get("isForWriting") + " " + file.get("mandatory"));
		// From the cache: the agent is not asked, so the session keeps the parameters it fetched
		SessionMemento memento = (SessionMemento)webappSession().getAttribute(Helper._MEMENTO);
		Object stored = memento.getExportBridgeParameters();
		// Index 9 is the useCache value, so the repeat request may answer from the cache.
		export[9] = "true";
		assertEquals(fetched, text("GetBridgeParams", export));
		assertSame(stored, memento.getExportBridgeParameters());
	}


	@Test
	public void d_importFetchesTheModel() throws Exception {
		// DriverClass and URL are parameters of the JDBC bridge and point it at the H2 file
		// created in start.
		assertTrue(text("ExecuteImport", with(IMPORT, new String[] {"url", host, "DriverClass", "org.h2.Driver", "URL", "jdbc:h2:" + new File(dir, "shop")})).contains("Sent request to import."));
		String log = runToEnd("import");
		// The two classifiers are the CUSTOMER and ORDERS tables.
		assertTrue(log, log.contains("\"message\":\"[MBI_JDBC_5] Imported 2 classifiers into model SHOP\""));
		assertTrue(log, log.contains("\"message\":\"The bridges completed successfully.\""));
		// Once the run is done, the fetched model sits in the session as a file.
		assertTrue(((SessionMemento)webappSession().getAttribute(Helper._MEMENTO)).getTmpXmiFile().isFile());
	}

	/**
	 * Jetty can add a node suffix after a dot to the cookie value, e.g. "abc.node0", and the regex
	 * strips it to "abc"; the method gives null when no JSESSIONID cookie exists.
	 */
	static javax.servlet.http.HttpSession webappSession() {
		for (HttpCookie cookie : cookies.getCookieStore().getCookies())
			if (cookie.getName().equals("JSESSIONID"))
				return webapp.getSessionHandler().getSession(cookie.getValue().replaceFirst("\\..*$", ""));
		return null;
	}

	@Test
	public void e_exportedFileDownloads() throws Exception {
		// downloadFile true records shop.mir in the session for the DownloadFile action.
		assertTrue(text("ExecuteExport", with(EXPORT, new String[] {"url", host, "downloadFile", "true", "File", "shop.mir"})).contains("Sent request to export."));
		assertTrue(runToEnd("export").contains("The bridges completed successfully."));
		HttpResponse<byte[]> download = call("DownloadFile", new String[] {"fileName", "shop.mir"});
		// A single file is sent as an attachment under its own name.
		assertEquals("attachment; filename=shop.mir", download.headers().firstValue("Content-Disposition").get());
		assertTrue(new String(download.body(), "UTF-8").contains("name=\"CUSTOMER\""));
	}

	@Test
	public void f_severalFilesAndDirectoriesDownloadAsZip() throws Exception {
		// Sets the session's download list directly instead of running an export; two FILE paths
		// and one DIRECTORY holding the same two files each give two zip entries.
		File exported = new File(dir, "exported");
		new File(exported, "sub").mkdirs();
		Files.writeString(new File(exported, "a.mir").toPath(), "a");
		Files.writeString(new File(exported, "sub/b.mir").toPath(), "b");
		SessionMemento memento = (SessionMemento)webappSession().getAttribute(Helper._MEMENTO);
		memento.setDownloadedFiles(new DownloadFileStuff("FILE", new ArrayList(Arrays.asList(new String[] {exported + "/a.mir", exported + "/sub/b.mir"}))));
		assertEquals(2, zipEntries(call("DownloadFile", new String[0])));
		memento.setDownloadedFiles(new DownloadFileStuff("DIRECTORY", new ArrayList(Arrays.asList(new String[] {exported.getPath()}))));
		assertEquals(2, zipEntries(call("DownloadFile", new String[0])));
	}

	static int zipEntries(HttpResponse<byte[]> download) throws Exception {
		// Several files or a directory are sent as one zip named exportDirectory.zip.
		assertEquals("attachment; filename=exportDirectory.zip", download.headers().firstValue("Content-Disposition").get());
		ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(download.body()));
		int count = 0;
		while (zip.getNextEntry() != null)
			count++;
		return count;
	}

	@Test
	public void g_exportWithoutDownloadLeavesNothingToDownload() throws Exception {
		// With downloadFile false, the export writes to the given absolute path and leaves nothing
		// for DownloadFile, which also drops the list that f_ set.
		text("ExecuteExport", with(EXPORT, new String[] {"url", host, "downloadFile", "false", "File", new File(dir, "kept.mir").getPath()}));
		runToEnd("export");
		assertTrue(new File(dir, "kept.mir").isFile());
		assertEquals("There are no files to be downloaded.", text("DownloadFile", new String[0]).trim());
	}

	@Test
	public void h_viewNamesFromAgentHomeElseWebapp() throws Exception {
		// Three views, taken from the Profiles copied into the agent home.
		assertEquals("[mir, keys, tables]", ids(text("GetViewNames", new String[0]), "name"));
		assertEquals("[MIR, Tables and keys, Tables and columns]", ids(text("GetViewNames", new String[0]), "label"));
		ApplicationObject application = (ApplicationObject)webapp.getServletContext().getAttribute((String)Helper._APPLICATION_OBJECT);
		// Clearing the cached names and pointing the local agent at port 1, where nothing listens,
		// makes the web app fall back to its own two views; the finally block restores the agent
		// URL for i_.
		application.setViewNames(null);
		SessionMemento.setLocalMimbPath("http://127.0.0.1:1/MIMBWebServices");
		try {
			assertEquals("[mir, tables]", ids(text("GetViewNames", new String[0]), "name"));
		} finally {
			SessionMemento.setLocalMimbPath(agent.getUrl());
		}
	}

	/**
	 * Asks GetModelData for the children of the node with this widgetId.
	 */
	static JSONArray children(String widgetId) throws Exception {
		return new JSONArray(text("GetModelData", new String[] {"data", "{\"node\":{\"widgetId\":\"" + widgetId + "\"}}"}));
	}

	/**
	 * Returns the first node with this title, or null if there is none.
	 */
	static JSONObject child(JSONArray nodes, String title) {
		for (int i = 0; i < nodes.length(); i++)
			if (nodes.getJSONObject(i).getString("title").equals(title))
				return nodes.getJSONObject(i);
		return null;
	}

	@Test
	public void i_rootChildrenPathAndProperties() throws Exception {
		String root = text("GetModelRootData", new String[] {"view", "mir"});
		// The root answer is a one-element array, so its brackets are stripped to parse the
		// object.
		JSONObject rootNode = new JSONObject(root.substring(1, root.length() - 1));
		assertEquals("SHOP 2 /MIMBWeb/images/model.gif", rootNode.get("objName") + " " + rootNode.get("objType") + " " + rootNode.get("iconSrc"));

		JSONArray schemas = children(rootNode.getString("objId"));
		assertEquals("[PUBLIC]", ids(schemas.toString(), "title"));
		JSONArray tables = children(schemas.getJSONObject(0).getString("widgetId"));
		assertEquals("[CUSTOMER, ORDERS]", ids(tables.toString(), "title"));
		String customer = child(tables, "CUSTOMER").getString("widgetId");
		JSONArray columns = children(customer);
		assertEquals("[ID, NAME, PK_CUSTOMER]", ids(columns.toString(), "title"));
		JSONObject key = child(columns, "PK_CUSTOMER");
		assertEquals("Key 40 77", key.get("labelle") + " " + key.get("objectId") + " " + child(columns, "ID").get("objectId"));
		JSONObject reference = children(key.getString("widgetId")).getJSONObject(0);
		String id = child(columns, "ID").getString("widgetId");
		// The reference under PK_CUSTOMER points forward to column ID, and its widgetId is the
		// column's widgetId, then "_ref", then the key's widgetId.
		assertEquals(id + "_ref" + key.get("widgetId") + " Columns Feature true forward", reference.get("widgetId") + " " + reference.get("labelle") + " "
			+ reference.get("refLink") + " " + reference.get("linkType"));

		// The path runs from the column up to the model root: ID, CUSTOMER, PUBLIC, then SHOP,
		// separated by "|".
		assertEquals(id + "|" + customer + "|" + schemas.getJSONObject(0).get("widgetId") + "|" + rootNode.get("objId"), text("GetModelPathData", new String[] {"objectId", id}));
		String properties = text("GetPropertiesList", new String[] {"objectId", customer});
		JSONObject table = new JSONObject(properties.substring(1, properties.length() - 1));
		assertEquals("CUSTOMER TABLE SHOP/PUBLIC/CUSTOMER", table.get("Name") + " " + table.get("Kind") + " " + table.get("Path"));
		// A view name with a path step gives an empty answer.
		assertEquals("", text("GetModelRootData", new String[] {"view", "../mir"}));
	}
}
