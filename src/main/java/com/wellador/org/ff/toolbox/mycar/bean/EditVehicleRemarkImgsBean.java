/*
 * Holds one image-list entry, which is either an image given by a path or a file Uri, or a
 * take-picture placeholder.
 */
package com.wellador.org.ff.toolbox.mycar.bean;

import android.net.Uri;

import java.io.File;

public class EditVehicleRemarkImgsBean {

	private boolean isTakePic;
	private String path;
	private Uri imgUri;
	private int res;

	/**
	 * Returns true only when the flag is set and both path and imgUri are null, so giving the
	 * entry an image ends its placeholder role.
	 */
	public boolean isTakePic() {
		return isTakePic && path == null && imgUri == null;
	}
	public void setTakePic(boolean takePic) {
		isTakePic = takePic;
	}
	public String getPath() {
		return path;
	}
	public void setPath(String path) {
		this.path = path;
	}
	public Uri getImgUri() {
		return imgUri;
	}
	public void setImgUri(File file) {
		this.imgUri = Uri.fromFile(file);
	}
	public int getRes() {
		return res;
	}
	public void setRes(int res) {
		this.res = res;
	}
}
