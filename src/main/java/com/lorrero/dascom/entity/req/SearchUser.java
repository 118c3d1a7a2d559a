package com.lorrero.dascom.entity.req;

import java.io.Serializable;

/**
 * A nickname search and the users it finds (userid, nickname, logo, page range): lib_base's
 * SearchUser.
 */
public class SearchUser extends com.lorrero.dascom.lib_base.temp4compete.utils.SearchUser implements Serializable {
}
