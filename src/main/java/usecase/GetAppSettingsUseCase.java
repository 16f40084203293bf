/*
 * The constructor stores the RestApi and hands the schedulers to RxPresenter's constructor; the
 * class declares no methods of its own.
 */
package usecase;

import com.drarilix.ade.data.api.RestApi;

import app.di.RxPresenter;
import app.di.Schedulers;

/**
 * The app settings use case that the splash view model is built with; nothing requests the
 * settings yet.
 */
public final class GetAppSettingsUseCase extends RxPresenter {
    private final RestApi restApi;

    public GetAppSettingsUseCase(RestApi restApi, Schedulers schedulers) {
        super(schedulers);
        this.restApi = restApi;
    }
}
