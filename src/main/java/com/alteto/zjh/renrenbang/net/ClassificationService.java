/*
 * Fetches Peoplehelp/needadd as ClassificationResults; HomepageService.getTypes reads the same
 * path into TypesInfo.
 */
package com.alteto.zjh.renrenbang.net;

import com.alteto.zjh.renrenbang.model.ClassificationResults;

import io.reactivex.Flowable;

import retrofit2.http.GET;

public interface ClassificationService {
    @GET("Peoplehelp/needadd")
    Flowable<ClassificationResults> getClassification();
}
