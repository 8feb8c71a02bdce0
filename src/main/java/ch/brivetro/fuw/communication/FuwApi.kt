/*
 * Retrofit interface for the content service that returns Call objects for the front, an article
 * or a split article; each request sends a fixed User-Agent, and a non-null eTag goes out as
 * If-None-Match.
 */
package ch.brivetro.fuw.communication

import ch.brivetro.fuw.communication.model.Article
import ch.brivetro.fuw.communication.model.Front
import ch.brivetro.fuw.communication.model.SplitArticle
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path

interface FuwApi {
  @Headers("User-Agent: FuWDailyAppV1.5.3Android")
  @GET("front")
  fun getTeasers(@Header("If-None-Match") eTag: String?): Call<Front>

  /**
   * The path resolves to the ARTICLE prefix plus the ID, for example article/42.
   */
  @Headers("User-Agent: FuWDailyAppV1.5.3Android")
  @GET("$ARTICLE/{id}")
  fun getArticle(@Path("id") id: String, @Header("If-None-Match") eTag: String?): Call<Article>

  @Headers("User-Agent: FuWDailyAppV1.5.3Android")
  @GET("$SPLIT_ARTICLE/{id}")
  fun getSplitArticle(@Path("id") id: String, @Header("If-None-Match") eTag: String?): Call<SplitArticle>
}
