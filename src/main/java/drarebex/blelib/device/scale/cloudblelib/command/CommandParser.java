/*
 * Template for splitting a command string. initCommand runs four subclass-defined parse steps in a
 * fixed order (head, function, data, check) and stores each result for the getters. The getters
 * return null until initCommand has run.
 */
package drarebex.blelib.device.scale.cloudblelib.command;

public abstract class CommandParser {
    String headCode, funCode , dataCode, checkCode;
    public void initCommand(String command){
        headCode = parseHeadCode(command);
        funCode = parseFunCode(command);
        dataCode = parseDataCode(command);
        checkCode = parseCheckCode(command);
    }

    public String getHeadCode() {
        return headCode;
    }

    public String getFunCode() {
        return funCode;
    }

    public String getDataCode() {
        return dataCode;
    }

    public String getCheckCode() {
        return checkCode;
    }

    protected abstract String parseHeadCode(String command);
    protected abstract String parseFunCode(String command);
    protected abstract String parseDataCode(String command);
    protected abstract String parseCheckCode(String command);

}
