package testsupport;

import java.io.IOException;
import java.net.ContentHandler;
import java.net.URLConnection;

import javax.inject.Inject;

import org.robolectric.config.AndroidConfigurer;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Interceptors;
import org.robolectric.internal.bytecode.ShadowProviders;

/**
 * Test host settings (a Robolectric plugin, registered in META-INF/services), for the tests and the
 * start alike, so that the host answers as a device does:
 * <ul>
 * <li>The Apache HTTP client comes from its own jar, outside the sandbox. android-all holds a few
 * classes of that package of its own (an older SSLSocketFactory among them) that would otherwise win
 * over the jar's and break every https request of DefaultHttpClient (IncompatibleClassChangeError);
 * on a device the platform's whole client is one piece.</li>
 * <li>{@code URL.getContent()} gives the response's InputStream, whatever its type, as on Android;
 * the JVM's own handlers would give an image producer for a picture.</li>
 * </ul>
 */
public class HostConfigurer extends AndroidConfigurer {

	static {
		URLConnection.setContentHandlerFactory(type -> new ContentHandler() {
			@Override
			public Object getContent(URLConnection connection) throws IOException {
				return connection.getInputStream();
			}
		});
	}

	@Inject
	public HostConfigurer(ShadowProviders shadowProviders) {
		super(shadowProviders);
	}

	@Override
	public void configure(InstrumentationConfiguration.Builder builder, Interceptors interceptors) {
		super.configure(builder, interceptors);
		builder.doNotAcquirePackage("org.apache.http.");
	}
}
