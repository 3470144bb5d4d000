/*
 * Declares the Binder interface to a remote authentication service. Every method returns void,
 * takes an AuthCallbacks as its last parameter and can throw RemoteException, so any outcome has
 * to come back through the callbacks object rather than a return value. Most methods not marked
 * @Deprecated take a single request object from the api or authrequests packages. The @Deprecated
 * ones take raw strings, credentials, a zzfy or, in one case, a request object.
 */
package auth.api.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.firebase_auth.zzfy;
import com.google.firebase.auth.UserProfileChangeRequest;

import model.ActionCodeSettings;
import authmodel.EmailAuthCredential;
import authmodel.PhoneAuthCredential;
import api.ChangeEmailRequest;
import api.CreateUserRequest;
import api.DeleteAccountRequest;
import api.EmailLinkRequest;
import api.EmailSignInRequest;
import api.FetchProvidersRequest;
import api.GetAccountInfoRequest;
import api.GetRecaptchaConfigRequest;
import api.GetTokenRequest;
import api.LinkCredentialRequest;
import api.ReceiveCallbackRequest;
import api.ReauthenticateRequest;
import api.ReloadUserRequest;
import api.RefreshTokenRequest;
import api.RevokeTokenRequest;
import authrequests.SendLinkRequest;
import api.SendVerificationCodeRequest;
import api.SetAccountInfoRequest;
import api.SetDefaultLanguageRequest;
import api.SetPasswordRequest;
import api.SetProfileRequest;
import authrequests.SignInAnonymouslyRequest;
import api.SignInWithCustomTokenRequest;
import authrequests.SignInWithEmailRequest;
import authrequests.SignInWithIdpRequest;
import api.SignInWithPhoneRequest;
import api.SignOutRequest;
import api.UnlinkProviderRequest;
import authrequests.UpdateEmailRequest;
import api.UpdatePhoneRequest;
import api.UpdateProfileRequest;
import api.VerifyEmailRequest;
import api.VerifyPhoneNumberRequest;

public interface AuthService extends IInterface {
    /**
     * SendLinkRequest comes from the authrequests package, like the request types of updateEmail,
     * signInAnonymously, signInWithEmailAndPassword and signInWithIdp. The other request types
     * come from api.
     */
    void sendLink(SendLinkRequest request, AuthCallbacks callbacks) throws RemoteException;
    void deleteAccount(DeleteAccountRequest request, AuthCallbacks callbacks) throws RemoteException;
    void getToken(GetTokenRequest request, AuthCallbacks callbacks) throws RemoteException;
    void linkCredential(LinkCredentialRequest request, AuthCallbacks callbacks) throws RemoteException;
    /**
     * Takes an EmailAuthCredential directly instead of a request wrapper. The request-based email
     * sign-in methods are signInWithEmail and signInWithEmailAndPassword, each with its own
     * request type.
     */
    @Deprecated
    void signInWithEmailCredential(EmailAuthCredential credential, AuthCallbacks callbacks) throws RemoteException;
    void setPassword(SetPasswordRequest request, AuthCallbacks callbacks) throws RemoteException;
    @Deprecated
    void processRequest(zzfy request, AuthCallbacks callbacks) throws RemoteException;
    @Deprecated
    void updateUserProfile(String str, UserProfileChangeRequest profileChangeRequest, AuthCallbacks callbacks) throws RemoteException;
    void reauthenticate(ReauthenticateRequest request, AuthCallbacks callbacks) throws RemoteException;
    void unlinkProvider(UnlinkProviderRequest request, AuthCallbacks callbacks) throws RemoteException;
    void updateEmail(UpdateEmailRequest request, AuthCallbacks callbacks) throws RemoteException;
    void signOut(SignOutRequest request, AuthCallbacks callbacks) throws RemoteException;
    void verifyEmail(VerifyEmailRequest request, AuthCallbacks callbacks) throws RemoteException;
    @Deprecated
    void checkEmailRegistered(String email, AuthCallbacks callbacks) throws RemoteException;
    @Deprecated
    void fetchSignInMethods(String email, AuthCallbacks callbacks) throws RemoteException;
    void reloadUser(ReloadUserRequest request, AuthCallbacks callbacks) throws RemoteException;
    @Deprecated
    void signInWithEmailPassword(String email, String password, AuthCallbacks callbacks) throws RemoteException;
    void updatePhone(UpdatePhoneRequest request, AuthCallbacks callbacks) throws RemoteException;

    @Deprecated
    void sendSignInLinkToEmail(String email, AuthCallbacks callbacks) throws RemoteException;
    @Deprecated
    void verifyPasswordResetCode(String code, AuthCallbacks callbacks) throws RemoteException;
    /**
     * sendPasswordResetEmailWithSettings, sendSignInLinkToEmailWithSettings and sendSignInLink all
     * take (String, ActionCodeSettings, AuthCallbacks), so a caller can only tell them apart by
     * name.
     */
    @Deprecated
    void sendPasswordResetEmailWithSettings(String email, ActionCodeSettings settings, AuthCallbacks callbacks) throws RemoteException;
    @Deprecated
    void processRequestForUser(String email, zzfy request, AuthCallbacks callbacks) throws RemoteException;
    void signInWithCustomToken(SignInWithCustomTokenRequest request, AuthCallbacks callbacks) throws RemoteException;
    @Deprecated
    void signInWithPhoneCredential(PhoneAuthCredential credential, AuthCallbacks callbacks) throws RemoteException;
    void createUser(CreateUserRequest request, AuthCallbacks callbacks) throws RemoteException;
    void setProfile(SetProfileRequest request, AuthCallbacks callbacks) throws RemoteException;
    void signInWithEmail(EmailSignInRequest request, AuthCallbacks callbacks) throws RemoteException;
    void signInWithPhone(SignInWithPhoneRequest request, AuthCallbacks callbacks) throws RemoteException;
    @Deprecated
    void linkPhoneCredential(String phoneNumber, PhoneAuthCredential credential, AuthCallbacks callbacks) throws RemoteException;

    void getAccountInfo(GetAccountInfoRequest request, AuthCallbacks callbacks) throws RemoteException;
    void sendVerificationEmail(String idToken, AuthCallbacks callbacks) throws RemoteException;
    void refreshToken(RefreshTokenRequest request, AuthCallbacks callbacks) throws RemoteException;
    @Deprecated
    void checkActionCode(String code, AuthCallbacks callbacks) throws RemoteException;
    @Deprecated
    void applyActionCode(String code, AuthCallbacks callbacks) throws RemoteException;
    void signInWithEmailLink(EmailLinkRequest request, AuthCallbacks callbacks) throws RemoteException;

    @Deprecated
    void setDefaultLanguage(SetDefaultLanguageRequest request, AuthCallbacks callbacks) throws RemoteException;
    void receiveCallback(ReceiveCallbackRequest request, AuthCallbacks callbacks) throws RemoteException;
    @Deprecated
    void confirmPasswordReset(String code, AuthCallbacks callbacks) throws RemoteException;

    void fetchProviders(FetchProvidersRequest request, AuthCallbacks callbacks) throws RemoteException;
    @Deprecated
    void createUserWithEmail(String email, String password, AuthCallbacks callbacks) throws RemoteException;
    void signInAnonymously(SignInAnonymouslyRequest request, AuthCallbacks callbacks) throws RemoteException;

    /**
     * The parameter type is SignInWithEmailRequest from authrequests, which is a different type
     * from the EmailSignInRequest from api that signInWithEmail takes. Passing the wrong one does
     * not compile.
     */
    void signInWithEmailAndPassword(SignInWithEmailRequest request, AuthCallbacks callbacks) throws RemoteException;
    /**
     * The request-based phone verification. verifyPhoneNumberWithCode is the form that takes three
     * raw strings.
     */
    void verifyPhoneNumber(VerifyPhoneNumberRequest request, AuthCallbacks callbacks) throws RemoteException;
    void getRecaptchaConfig(GetRecaptchaConfigRequest request, AuthCallbacks callbacks) throws RemoteException;

    void updateProfile(UpdateProfileRequest request, AuthCallbacks callbacks) throws RemoteException;
    @Deprecated
    void confirmPasswordResetWithEmail(String code, String newPassword, AuthCallbacks callbacks) throws RemoteException;
    void revokeToken(RevokeTokenRequest request, AuthCallbacks callbacks) throws RemoteException;
    @Deprecated
    void updateEmailWithToken(String idToken, String email, AuthCallbacks callbacks) throws RemoteException;
    @Deprecated
    void updatePasswordWithToken(String idToken, String password, AuthCallbacks callbacks) throws RemoteException;
    void setAccountInfo(SetAccountInfoRequest request, AuthCallbacks callbacks) throws RemoteException;

    @Deprecated
    void sendSignInLinkToEmailWithSettings(String email, ActionCodeSettings settings, AuthCallbacks callbacks) throws RemoteException;
    @Deprecated
    void verifyEmailCode(String code, AuthCallbacks callbacks) throws RemoteException;
    @Deprecated
    void fetchCurrentUser(AuthCallbacks callbacks) throws RemoteException;

    @Deprecated
    void sendSignInLink(String email, ActionCodeSettings settings, AuthCallbacks callbacks) throws RemoteException;
    /**
     * Takes a bare token string, whereas deleteAccount takes a DeleteAccountRequest.
     */
    void deleteUserByToken(String token, AuthCallbacks callbacks) throws RemoteException;
    void sendVerificationCode(SendVerificationCodeRequest request, AuthCallbacks callbacks) throws RemoteException;

    /**
     * Email changes are reachable through changeEmail (api request), updateEmail (authrequests
     * request) and the deprecated updateEmailWithToken (two strings). Each has a distinct
     * signature.
     */
    void changeEmail(ChangeEmailRequest request, AuthCallbacks callbacks) throws RemoteException;
    void signInWithIdp(SignInWithIdpRequest request, AuthCallbacks callbacks) throws RemoteException;

    @Deprecated
    void confirmPasswordResetWithCode(String code, String newPassword, AuthCallbacks callbacks) throws RemoteException;

    @Deprecated
    void verifyPhoneNumberWithCode(String phoneNumber, String smsCode, String recaptchaToken, AuthCallbacks callbacks) throws RemoteException;

    @Deprecated
    void requestPasswordReset(String phoneNumber, AuthCallbacks callbacks) throws RemoteException;
}
