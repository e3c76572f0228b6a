/*
 * Same shape as Consent: a Data payload and a Boolean error flag that stays null, not false, until
 * setIsError is called.
 */
package com.sm.advancepermission.datalayers.model;

public class ConsentResponse {
  private Data data;

  private Boolean isError;

  public Data getData() {
    return data;
  }

  public Boolean getIsError() {
    return isError;
  }

  public void setData(Data data) {
    this.data = data;
  }

  public void setIsError(Boolean isError) {
    this.isError = isError;
  }
}
