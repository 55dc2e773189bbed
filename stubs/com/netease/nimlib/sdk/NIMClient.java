/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), served by no registry: NIMClient, the IM client's
 * services. No IM server exists here: a login answers for the account given and puts the app's
 * AVChat client (AVChatManager.getInstance()) online under it, so calls to that account from
 * another client in the process reach it; a logout takes it offline. User info is known only by
 * account.
 */
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NIMClient {

    private static final Services services = new Services();

    private NIMClient() {
    }

    public static <T> T getService(Class<T> service) {
        return service.cast(services);
    }

    /** The services of the one IM client of the process. */
    private static final class Services implements AuthService, AuthServiceObserver, UserService {
        private final List<Observer<StatusCode>> statusObservers = new CopyOnWriteArrayList<>();

        @Override
        public InvocationFuture<LoginInfo> login(LoginInfo info) {
            AVChatManager.getInstance().setAccount(info.getAccount());
            status(StatusCode.LOGINED);
            return new InvocationFuture<>(info);
        }

        @Override
        public void logout() {
            AVChatManager.getInstance().setAccount(null);
            status(StatusCode.UNLOGIN);
        }

        private void status(StatusCode code) {
            for (Observer<StatusCode> observer : statusObservers) {
                observer.onEvent(code);
            }
        }

        @Override
        public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
            if (register) {
                statusObservers.add(observer);
            } else {
                statusObservers.remove(observer);
            }
        }

        @Override
        public InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
            List<NimUserInfo> users = new ArrayList<>();
            for (String account : accounts) {
                users.add(new NimUserInfo() {
                    @Override
                    public String getAccount() {
                        return account;
                    }

                    @Override
                    public String getName() {
                        return null;
                    }

                    @Override
                    public String getMobile() {
                        return null;
                    }
                });
            }
            return new InvocationFuture<>(users);
        }
    }
}
