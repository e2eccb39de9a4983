/*
 * Checks several small view-side helpers. ImagePipelineFactory builds a pipeline config from the
 * application context, with a React network fetcher that uses Java cookies, one request listener
 * and experiments turned on. A switch listener reports the view id and state to
 * ReactSwitchManager. TextUpdate hands its values on in order. ThreadLink records the thread that
 * created it. FactorySupplier returns a new object of the kind chosen by its number.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.widget.Switch;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.views.switchview.ReactSwitchManager;

import io.github.expo.kolibri.binary.StringScratch;
import io.github.expo.modules.v2.args.Trampoline;

import java.net.CookieHandler;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewJobsTest {
    @Test
    public void imagePipelineUsesReactFetcherAndJavaCookies() {
        PipelineConfigBuilder builder = ImagePipelineFactory.create(new ReactContext(RuntimeEnvironment.getApplication()));
        // The config keeps the application context, not the ReactContext passed in.
        assertSame(RuntimeEnvironment.getApplication(), builder.context);
        HttpClientBuilder clientBuilder = ((ReactHttpNetworkFetcher) builder.networkFetcher).builder;
        CookieStore cookies = ((ForwardingCookieStore) clientBuilder.client.cookieJar).delegate;
        // Cookies go through a forwarding store to a store backed by a java.net CookieHandler.
        assertTrue(((JavaCookieStore) cookies).handler instanceof CookieHandler);
        assertEquals(DownsamplingMode.AUTO, builder.downsampleMode);
        assertTrue(builder.requestListeners.iterator().next() instanceof ImageRequestListener);
        assertEquals(1, builder.requestListeners.size());
        assertTrue(builder.experiments.enabled);
        // A null context fails with NullPointerException.
        assertThrows(NullPointerException.class, () -> ImagePipelineFactory.create(null));
    }

    @Test
    public void switchChangeIsDispatchedWithIdAndState() {
        Switch button = new Switch(RuntimeEnvironment.getApplication());
        button.setId(17);
        button.setOnCheckedChangeListener(new SwitchCheckedListener());
        // dispatched is static and persists between tests, so it is cleared before toggling.
        ReactSwitchManager.dispatched.clear();
        button.toggle();
        button.toggle();
        assertArrayEquals(new Object[] {17, true}, ReactSwitchManager.dispatched.get(0));
        // Two toggles give two events, in order, each with the view id: checked, then unchecked.
        assertArrayEquals(new Object[] {17, false}, ReactSwitchManager.dispatched.get(1));
    }

    @Test
    public void textUpdateHandsOnTagCountAndText() {
        ArrayList<Object> received = new ArrayList<>();
        // apply passes the constructor's values in the order given: 3, 5, "hi".
        new TextUpdate(3, 5, "hi").apply((tag, count, text) -> received.addAll(Arrays.asList(tag, count, text)));
        assertEquals(Arrays.asList(3, 5, "hi"), received);
    }

    @Test
    public void threadLinkRecordsCurrentThread() {
        assertSame(Thread.currentThread(), new ThreadLink().owner);
        // The shared EMPTY instance records no thread.
        assertNull(ThreadLink.EMPTY.owner);
    }

    @Test
    public void factorySupplierGivesNewObjectsOfEachKind() {
        FactorySupplier scratch = new FactorySupplier(0);
        assertTrue(scratch.get() instanceof StringScratch);
        // Each call builds a new object rather than returning a shared one.
        assertNotSame(scratch.get(), scratch.get());
        assertTrue(new FactorySupplier(1).get() instanceof Trampoline.B);
        assertTrue(new FactorySupplier(2).get() instanceof Trampoline.C);
        // Number 7 yields Trampoline.A.
        assertTrue(new FactorySupplier(7).get() instanceof Trampoline.A);
    }
}
