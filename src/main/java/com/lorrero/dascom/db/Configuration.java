/*
 * Holds fixed database settings as static constants: default file name, schema path, version, page
 * count and two separator strings.
 */
package com.lorrero.dascom.db;

public class Configuration {
	public static final String defaultDB_Name = "defdb.db";
	public static final String DBSchemaPath = "schema";
	public final static int DB_VERSION = 49;
	public final static int PAGE_COUNT = 10;
	public static final String SemicolonSeparator = ";";
	public static final String CommaSeparator = ",";
}
