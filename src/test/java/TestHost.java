import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Image;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The part of the applet host that the tests need: the applet's parameters, a code base, and
 * audio clips that record where they were played from instead of sounding.
 */
class TestHost implements AppletStub, AppletContext {

	final Map<String, String> params = new HashMap<String, String>();
	final List<URL> played = new ArrayList<URL>();
	private final URL codeBase;

	TestHost(String... nameValues) throws Exception {
		codeBase = new URL("http://localhost:8000/");
		for (int i = 0; i < nameValues.length; i += 2)
			params.put(nameValues[i], nameValues[i + 1]);
	}

	/** Creates the applet and starts it as a host does: stub first, then init(). */
	applet4 start() {
		applet4 applet = new applet4();
		applet.setStub(this);
		applet.init();
		return applet;
	}

	public boolean isActive() { return true; }
	public URL getDocumentBase() { return codeBase; }
	public URL getCodeBase() { return codeBase; }
	public String getParameter(String name) { return params.get(name); }
	public AppletContext getAppletContext() { return this; }
	public void appletResize(int width, int height) { }

	public AudioClip getAudioClip(final URL url) {
		return new AudioClip() {
			public void play() { played.add(url); }
			public void loop() { }
			public void stop() { }
		};
	}

	public Image getImage(URL url) { return null; }
	public Applet getApplet(String name) { return null; }
	public Enumeration<Applet> getApplets() { return Collections.enumeration(new ArrayList<Applet>()); }
	public void showDocument(URL url) { }
	public void showDocument(URL url, String target) { }
	public void showStatus(String status) { }
	public void setStream(String key, InputStream stream) { }
	public InputStream getStream(String key) { return null; }
	public Iterator<String> getStreamKeys() { return Collections.<String>emptyList().iterator(); }
}
