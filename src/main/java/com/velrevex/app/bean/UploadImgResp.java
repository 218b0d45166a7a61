/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.velrevex.app.bean;

public class UploadImgResp {
}
