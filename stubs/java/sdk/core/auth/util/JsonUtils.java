// Stand-in for the vendor SDK's JSON helper (sdk.core.auth.util.JsonUtils); the same as
// sdk.internal.core.util.JsonUtils.
package sdk.core.auth.util;

public class JsonUtils extends sdk.internal.core.util.JsonUtils {
}
