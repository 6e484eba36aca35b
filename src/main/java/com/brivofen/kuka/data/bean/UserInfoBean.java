/*
 * Serializable type with no fields or methods, so its instances carry no data.
 */
package com.brivofen.kuka.data.bean;

import java.io.Serializable;

public class UserInfoBean implements Serializable {
}
