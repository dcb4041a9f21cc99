/*
 * Checks CloseGuardWrapper both ways: a wrapper from FACTORY under Robolectric opens a non-null
 * guard and warns for it, while one built with three null arguments opens nothing and never warns.
 */
package closeguard;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CloseGuardWrapperTest {

    @Test
    public void opensAGuardAndWarnsOnlyForOne() {
        CloseGuardWrapper wrapper = CloseGuardWrapper.FACTORY.create();
        Object guard = wrapper.open("close");
        assertNotNull(guard);
        assertTrue(wrapper.warnIfOpen(guard));
        // No warning is expected for a null guard, which is also what the wrapper without methods
        // returns from open.
        assertFalse(wrapper.warnIfOpen(null));
    }

    @Test
    public void withoutMethodsOpensNothingAndNeverWarns() {
        CloseGuardWrapper wrapper = new CloseGuardWrapper(null, null, null);
        assertNull(wrapper.open("close"));
        assertFalse(wrapper.warnIfOpen(new Object()));
    }
}
