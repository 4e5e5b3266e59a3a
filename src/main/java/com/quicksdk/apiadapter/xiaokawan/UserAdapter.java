/*
 * Adapts QuickSDK's user operations to the Bjkyzh_InitSdk login SDK. login starts that SDK with
 * app_id and login_key from AppConfig and registers listeners that route success, error, dialog
 * close and account cancellation back into this class's handler methods. A successful login builds
 * a UserInfo, keeps it in the singleton's userInfo field and passes it to Connect.login, and a
 * successful logout clears it. setGameRoleInfo only uploads roles while that field is set. Each
 * handler calls the matching QuickSDK notifier only when one is registered.
 */
package com.quicksdk.apiadapter.xiaokawan;

import android.app.Activity;
import android.util.Log;

import com.tellerel.sdk.callback.Bjkyzh_PostRolesCallBack;
import com.tellerel.sdk.core.Bjkyzh_InitSdk;
import com.tellerel.sdk.listener.Bjkyzh_CancellationCallBack;
import com.tellerel.sdk.listener.IBtn_CloseListener;
import com.tellerel.sdk.listener.SetLoginListener;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IUserAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.net.Connect;
import com.quicksdk.utility.AppConfig;

public class UserAdapter implements IUserAdapter {
	/**
	 * Current user. It is null before any successful login and after logoutSuccessed, and
	 * getUserInfo returns it unchanged.
	 */
	private UserInfo userInfo = null;
	String tag = ActivityAdapter.TAG;

	public static UserAdapter getInstance() {
		return AdapterHolder.instance;
	}

	/**
	 * Holder idiom: instance is built on the first getInstance call, and JVM class initialization
	 * makes that creation thread-safe.
	 */
	private static class AdapterHolder {
		static UserAdapter instance = new UserAdapter();

		private AdapterHolder() {
		}
	}

	@Override
	public UserInfo getUserInfo(Activity activity) {
		return userInfo;
	}

	@Override
	public void login(final Activity activity) {
		Log.d(tag, "login");
		try {

			// The cancellation callback is registered here too, so an account cancellation started
			// from the SDK's own screens is reported through the logout handlers.
			Bjkyzh_InitSdk.getInstance().initSdk(activity, AppConfig.getInstance()
					.getConfigValue("app_id"),AppConfig.getInstance().getConfigValue("login_key")
					, new SetLoginListener() {
						@Override
						public void setLoginSuccess(String s, String s1) {
							// The SDK supplies only an id and a token, so the user name is passed
							// as an empty string.
							loginSuccessed(activity, s, "", s1);
						}

						@Override
						public void setLoginError(String s) {
							loginFailed(s);
						}
					}, new IBtn_CloseListener() {
						@Override
						public void dialogDis(String s) {
							// Closing the SDK's dialog is treated as the user cancelling login.
							loginCanceled();
						}
					}
					, new Bjkyzh_CancellationCallBack() {
						@Override
						public void cancellation(String s) {
							logoutSuccessed();
						}

						@Override
						public void cancellationError(String s) {
							logoutFailed(s);
						}
					});

		} catch (Exception e) {
			// Exceptions thrown synchronously while starting the SDK are reported to ExCollector
			// and then surfaced as a login failure.
			ExCollector.reportError(e, ExNode.LOGIN);
			loginFailed(e);
		}
	}

	public void loginCanceled() {
		Log.d(tag, "login canceled");
		if (QuickSDK.getInstance().getLoginNotifier() != null) {
			QuickSDK.getInstance().getLoginNotifier().onCancel();
		}
	}

	public void loginFailed(String s) {
		Log.e(tag, "login failed content：" + s);
		if (QuickSDK.getInstance().getLoginNotifier() != null) {
			// A null message is turned into "" before it reaches the notifier, and the second
			// argument is always empty.
			QuickSDK.getInstance().getLoginNotifier()
					.onFailed(s == null ? "" : s, "");
		}
	}

	public void loginFailed(Throwable t) {
		Log.e(tag, "login failed");
		SdkAdapter.printThrowableInfo(t);
		if (QuickSDK.getInstance().getLoginNotifier() != null) {
			QuickSDK.getInstance().getLoginNotifier()
					.onFailed(t.getMessage(), "");
		}
	}

	public void loginSuccessed(Activity activity, String userId,
			String userNick, String userToken) {
		Log.d(tag, "login successed");
		// A new UserInfo replaces any earlier one. The login notifier is handed to Connect.login
		// instead of being called here.
		userInfo = new UserInfo();
		userInfo.setUID(userId);
		userInfo.setUserName(userNick);
		userInfo.setToken(userToken);
		Connect.getInstance().login(activity, userInfo,QuickSDK.getInstance().getLoginNotifier());
	}
	/**
	 * 注销
	 */
	@Override
	public void logout(Activity activity) {
		Log.d(tag, "logout");
		try {

			// Opens the SDK's cancellation screen with the same callbacks that login registers.
			Bjkyzh_InitSdk.getInstance().startCancellationActivity(activity, new Bjkyzh_CancellationCallBack() {
				@Override
				public void cancellation(String s) {
					logoutSuccessed();
				}

				@Override
				public void cancellationError(String s) {
					logoutFailed(s);
				}
			});
		} catch (Exception e) {
			ExCollector.reportError(e, ExNode.LOGOUT);
			logoutFailed(e);
		}
	}

	public void logoutFailed(String s) {
		Log.e(tag, "logout failed content：" + s);
		if (QuickSDK.getInstance().getLogoutNotifier() != null) {
			QuickSDK.getInstance().getLogoutNotifier()
					.onFailed(s==null?"":s, "");
		}
	}

	public void logoutFailed(Throwable t) {
		Log.e(tag, "logout failed");
		SdkAdapter.printThrowableInfo(t);
		if (QuickSDK.getInstance().getLogoutNotifier() != null) {
			QuickSDK.getInstance().getLogoutNotifier()
					.onFailed(t.getMessage(), "");
		}
	}

	public void logoutSuccessed() {
		Log.d(tag, "logout successed");
		// Clearing the user makes later setGameRoleInfo calls skip the upload.
		userInfo = null;
		if (QuickSDK.getInstance().getLogoutNotifier() != null) {
			QuickSDK.getInstance().getLogoutNotifier().onSuccess();
		}
	}

	/**
	 * 上传游戏角色数据
	 */
	@Override
	public void setGameRoleInfo(final Activity activity, GameRoleInfo gameRoleInfo,
			boolean isCreate) {
		Log.d(tag, "setGameRoleInfo");
		// The role is cached before the user check, so it is stored even when no one is logged in.
		CheckGameRoleInfo.setGameRoleInfo(gameRoleInfo);
		if (getUserInfo(activity) == null) {
			Log.d(tag, "setGameRoleInfo error: no user");
			return;
		}
		// Sends the UID, the cached role and server fields, and app config values. The outcome is
		// only logged and never reaches a QuickSDK notifier.
		Bjkyzh_InitSdk.getInstance().pushRoles(activity,getUserInfo(activity).getUID(),
				CheckGameRoleInfo.getGameRoleName(),
				CheckGameRoleInfo.getGameRoleID(),
				AppConfig.getInstance().getConfigValue("app_id"),
				AppConfig.getInstance().getConfigValue("app_name"),
				CheckGameRoleInfo.getServerID(),
				CheckGameRoleInfo.getGameRoleLevel(),
				CheckGameRoleInfo.getServerName(),
				AppConfig.getInstance().getConfigValue("login_key"),new Bjkyzh_PostRolesCallBack() {
                    @Override
                    public void postError(String s) {
                        Log.d(tag, "setGameRoleInfo error"+s);
                    }

                    @Override
                    public void postSuccess(String s) {
                        Log.d(tag, "setGameRoleInfo success"+s);
                    }
				});

	}

	/**
	 * These switch-account handlers mirror the login handlers but report to the switch-account
	 * notifier.
	 */
	public void switchAccountCanceled() {
		Log.d(tag, "switchAccount canceled");
		if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
			QuickSDK.getInstance().getSwitchAccountNotifier().onCancel();
		}
	}

	public void switchAccountFailed(String s) {
		Log.e(tag, "switchAccount failed content：" + s);
		if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
			QuickSDK.getInstance().getSwitchAccountNotifier()
					.onFailed(s==null?"":s, "");
		}
	}

	public void switchAccountSuccessed(Activity activity, String userId,
			String userNick, String userToken) {
		Log.d(tag, "switchAccount successed");
		userInfo = new UserInfo();
		userInfo.setUID(userId);
		userInfo.setUserName(userNick);
		userInfo.setToken(userToken);
		// Same as loginSuccessed, except that Connect receives the switch-account notifier.
		Connect.getInstance().login(activity, userInfo, QuickSDK.getInstance().getSwitchAccountNotifier());
	}

}
