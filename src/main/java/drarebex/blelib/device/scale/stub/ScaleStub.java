/*
 * An empty class with no fields or methods.
 */
package drarebex.blelib.device.scale.stub;

public class ScaleStub {
}
