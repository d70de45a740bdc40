package app.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppInitializerTest {
    static final List<String> created = new ArrayList<>();

    static class Base implements Initializer<String> {
        public String create(Context context) {
            created.add(getClass().getSimpleName());
            return getClass().getSimpleName();
        }

        public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.emptyList();
        }
    }

    static class Top extends Base {
        public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.singletonList(Base.class);
        }
    }

    static class CycleA extends Base {
        public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.singletonList(CycleB.class);
        }
    }

    static class CycleB extends Base {
        public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.singletonList(CycleA.class);
        }
    }

    private final AppInitializer initializer = new AppInitializer(RuntimeEnvironment.getApplication());

    @Test
    public void initializeComponent_createsDependenciesFirstAndKeepsEach() {
        created.clear();
        assertEquals("Top", initializer.initializeComponent(Top.class, new HashSet<>()));
        Object again = initializer.initializeComponent(Top.class, new HashSet<>());
        assertEquals(List.of("Base", "Top"), created);
        assertSame(initializer.mComponents.get(Top.class), again);
    }

    @Test
    public void initializeComponent_reportsACycle() {
        try {
            initializer.initializeComponent(CycleA.class, new HashSet<>());
            fail();
        } catch (InitializationException e) {
            Throwable cause = e;
            while (cause.getCause() != null) {
                cause = cause.getCause();
            }
            assertTrue(cause.getMessage().endsWith("CycleA. Cycle detected."));
            assertTrue(initializer.mComponents.isEmpty());
        }
    }
}
