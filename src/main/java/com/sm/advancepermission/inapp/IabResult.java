package com.sm.advancepermission.inapp;

/**
 * The outcome of an in-app billing operation: a response code and its message.
 */
public class IabResult
{
    int mResponse;
    String mMessage;

    public IabResult(int response, String message)
    {
        mResponse = response;
        mMessage = message;
    }

    public String getMessage()
    {
        return mMessage;
    }
}
