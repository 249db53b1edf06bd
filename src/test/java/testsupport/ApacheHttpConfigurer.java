package testsupport;

import javax.inject.Inject;

import org.robolectric.config.AndroidConfigurer;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Interceptors;
import org.robolectric.internal.bytecode.ShadowProviders;

/**
 * Test host setting (a Robolectric plugin, registered in META-INF/services): the Apache HTTP client
 * comes from its own jar, outside the sandbox. android-all holds a few classes of that package of its
 * own (an older SSLSocketFactory among them) that would otherwise win over the jar's and break every
 * https request of DefaultHttpClient (IncompatibleClassChangeError); on a device the platform's whole
 * client is one piece.
 */
public class ApacheHttpConfigurer extends AndroidConfigurer {

	@Inject
	public ApacheHttpConfigurer(ShadowProviders shadowProviders) {
		super(shadowProviders);
	}

	@Override
	public void configure(InstrumentationConfiguration.Builder builder, Interceptors interceptors) {
		super.configure(builder, interceptors);
		builder.doNotAcquirePackage("org.apache.http.");
	}
}
