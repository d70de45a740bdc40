/*
 * Calls ObjectBuiltins.callObjectMethod on ScriptObjects. A property holding a ScriptFunction is
 * called with the given arguments, and hasOwnProperty answers with the shared TRUE and FALSE
 * values. Any other name is refused with IllegalArgumentException, and refusal returns the message
 * so its text can be checked.
 */
package app.script;

import static org.junit.Assert.*;

import java.util.List;

import org.junit.Test;

import runtime.Environment;
import script.ScriptFunction;
import script.ScriptObject;
import script.ScriptValue;
import script.StringValue;

public class ObjectBuiltinsTest {
    private final Environment environment = new Environment();

    private String refusal(ScriptObject object, String name, List<ScriptValue> arguments) {
        // assertThrows fails the test if no exception is thrown, so every refusal call is itself a
        // check.
        return assertThrows(IllegalArgumentException.class, () -> ObjectBuiltins.callObjectMethod(
                object, new StringValue(name), environment, arguments)).getMessage();
    }

    @Test
    public void callObjectMethod_callsAFunctionProperty() {
        ScriptObject object = new ScriptObject();
        // The function returns its first argument, so assertSame proves the argument list is
        // handed over unchanged.
        object.setProperty("first", new ScriptFunction("first", (env, args) -> args.get(0)));
        StringValue argument = new StringValue("x");
        assertSame(argument, ObjectBuiltins.callObjectMethod(object, new StringValue("first"),
                environment, List.of(argument)));
    }

    @Test
    public void callObjectMethod_hasOwnPropertyAndRefusals() {
        ScriptObject object = new ScriptObject();
        object.setProperty("size", new StringValue("3"));
        assertSame(ScriptValue.TRUE, ObjectBuiltins.callObjectMethod(object,
                new StringValue("hasOwnProperty"), environment, List.of(new StringValue("size"))));
        assertSame(ScriptValue.FALSE, ObjectBuiltins.callObjectMethod(object,
                new StringValue("hasOwnProperty"), environment, List.of(new StringValue("other"))));
        // hasOwnProperty with no argument must be refused; its message is not checked.
        refusal(object, "hasOwnProperty", List.of());
        // A property that exists but is not a function gets a different message than a name with
        // no property at all.
        assertEquals("size is not a function", refusal(object, "size", List.of()));
        assertEquals("Object has no function push", refusal(object, "push", List.of()));
    }
}
