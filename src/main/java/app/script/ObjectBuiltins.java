/*
 * Resolves a script method call by name against an object's own properties. When the object has no
 * property with that name, it falls back to hasOwnProperty, the only built-in it provides.
 */
package app.script;

import java.util.List;

import checks.ArgumentChecks;
import runtime.Environment;
import script.ScriptFunction;
import script.ScriptObject;
import script.ScriptValue;
import script.StringValue;

public final class ObjectBuiltins {
  // Calls a named method on an object; only hasOwnProperty is built in.
  public static ScriptValue callObjectMethod(
      final ScriptObject scope,
      final ScriptValue function,
      final Environment functionObject,
      final List<ScriptValue> arguments
  ) {
    // The function argument must be a StringValue holding the method name; any other ScriptValue
    // fails this cast with ClassCastException.
    final StringValue memberSelectExpression = (StringValue) function;
    // An own property with the requested name takes priority, so an object that defines its own
    // hasOwnProperty overrides the built-in below.
    if (scope.hasProperty(memberSelectExpression.value)) {
      final ScriptValue object = scope.getProperty(memberSelectExpression.value);
      if (!(object instanceof ScriptFunction)) {
        throw new IllegalArgumentException(
            String.format("%s is not a function", memberSelectExpression.value)
        );
      }

      final ScriptFunction functionInfo = (ScriptFunction) object;
      return functionInfo.call(functionObject, arguments);
    } else {
      if (!"hasOwnProperty".equals(memberSelectExpression.value)) {
        throw new IllegalArgumentException(
            String.format("Object has no function %s", memberSelectExpression.value)
        );
      }

      ArgumentChecks.checkArgumentCount(
          "hasOwnProperty",
          1,
          arguments
      );

      // The single argument is evaluated in the given environment and then turned into a string.
      // For example, "a" on an object holding a yields TRUE.
      final String value = functionObject.evaluate(arguments.get(0)).asString();
      return scope.hasProperty(value)
          ? ScriptValue.TRUE
          : ScriptValue.FALSE;
    }
  }
}
