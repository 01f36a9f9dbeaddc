// Stand-in for Firebase Functions; the game's purchase-verifying server is not rebuilt.
package com.google.firebase.functions;

public class FirebaseFunctions {

    private static final FirebaseFunctions instance = new FirebaseFunctions();

    public static FirebaseFunctions getInstance() {
        return instance;
    }

    public HttpsCallableReference getHttpsCallable(String name) {
        return new HttpsCallableReference();
    }
}
