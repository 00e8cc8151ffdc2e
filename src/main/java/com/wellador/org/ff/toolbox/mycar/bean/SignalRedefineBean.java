/*
 * Wraps a list of signal redefinition entries, each with an id, a code and a name, in plain
 * getters and setters with no checks.
 */
package com.wellador.org.ff.toolbox.mycar.bean;

import java.util.List;

public class SignalRedefineBean {

	private List<ListSignalRedefineBean> listSignalRedefine;

	public List<ListSignalRedefineBean> getListSignalRedefine() {
		return listSignalRedefine;
	}

	public void setListSignalRedefine(List<ListSignalRedefineBean> listSignalRedefine) {
		this.listSignalRedefine = listSignalRedefine;
	}

	/**
	 * This is a static nested class, so entries can be created on their own without an enclosing
	 * SignalRedefineBean instance, as any list of them requires.
	 */
	public static class ListSignalRedefineBean {
		private String redefineId;
		private String redefineCode;
		private String redefineName;

		public String getRedefineId() {
			return redefineId;
		}

		public void setRedefineId(String redefineId) {
			this.redefineId = redefineId;
		}

		public String getRedefineCode() {
			return redefineCode;
		}

		public void setRedefineCode(String redefineCode) {
			this.redefineCode = redefineCode;
		}

		public String getRedefineName() {
			return redefineName;
		}

		public void setRedefineName(String redefineName) {
			this.redefineName = redefineName;
		}
	}

}
