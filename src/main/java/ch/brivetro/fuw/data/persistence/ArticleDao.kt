/*
 * Room queries for cached articles keyed by article_id, including their stored e_tag.
 */
package ch.brivetro.fuw.data.persistence

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import ch.brivetro.fuw.data.persistence.dto.ArticleDto

@Dao
interface ArticleDao {

	/**
	 * Returns LiveData, so observers see later changes to the row, and null while no article has
	 * the id.
	 */
	@Query("SELECT * FROM article WHERE article_id=:articleId LIMIT 1")
	fun getArticleById(articleId : String): LiveData<ArticleDto?>

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	fun insert(article: ArticleDto)

	/**
	 * Gives null both when no row exists and when the stored e_tag is null.
	 */
	@Query("SELECT e_tag from article WHERE article_id=:articleId LIMIT 1")
	fun getEtagById(articleId : String): String?

	@Query("DELETE FROM article WHERE article_id=:articleId")
	fun deleteArticleById(articleId : String)

}
