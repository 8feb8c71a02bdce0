/*
 * Tracks whether the content on screen is premium and what premium access the user holds. Purchase
 * type from the billing repository and entitlements from the auth store are merged into a
 * PaywallDto. That DTO and the premium flag set by setCurrentArticle or setTeaser are then merged
 * into a CombinedPaywallInfo. MediatorLiveData only pulls from its sources while it is observed,
 * so observing combinedPaywallInfo also activates paywallDto and its two inputs.
 */
package ch.brivetro.fuw.data.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ch.brivetro.fuw.communication.model.Article
import ch.brivetro.fuw.communication.model.SplitArticle
import ch.brivetro.fuw.data.PaywallDto
import ch.brivetro.fuw.data.PremiumAccessType
import ch.brivetro.fuw.data.PremiumAccessType.ACCESS_CONSUMABLE
import ch.brivetro.fuw.data.PremiumAccessType.ACCESS_SUBSCRIPTION
import ch.brivetro.fuw.data.PremiumAccessType.NO_ACCESS
import ch.brivetro.fuw.data.persistence.dto.TeaserDto
import ch.brivetro.fuw.data.repository.BillingRepository
import ch.brivetro.fuw.utility.AuthStore
import javax.inject.Inject

class PaywallViewModel @Inject constructor(
    billingRepository: BillingRepository,
    authStore: AuthStore,
) : ViewModel() {

    private val paywallDto: MediatorLiveData<PaywallDto> = MediatorLiveData()
    private val currentArticlePremium = MutableLiveData<Boolean>()

    private val combinedPaywallInfo: MediatorLiveData<CombinedPaywallInfo> = MediatorLiveData()

    init {
        // Seeded before any source is added because both handlers copy from the current value with
        // !! and would throw on null.
        paywallDto.value = PaywallDto()
        paywallDto.addSource(billingRepository.purchaseType, ::onPurchaseTypeChanged)
        paywallDto.addSource(authStore.entitlementsState, ::onEntitlementsChanged)

        // Starts as not premium with NO_ACCESS, so observers get a defined state before any source
        // emits; the handlers below use ?.copy, so a null value would stay null.
        combinedPaywallInfo.value = CombinedPaywallInfo(false, NO_ACCESS)
        combinedPaywallInfo.addSource(currentArticlePremium, ::onPremiumChanged)
        combinedPaywallInfo.addSource(paywallDto, ::onPaywallDtoChanged)
    }

    private fun onPurchaseTypeChanged(type: BillingRepository.PurchaseType?) {
        // Null or any other purchase type falls to NO_ACCESS; for example, SUBSCRIPTION gives
        // ACCESS_SUBSCRIPTION.
        val premiumAccessType = when(type) {
            BillingRepository.PurchaseType.SUBSCRIPTION -> ACCESS_SUBSCRIPTION
            BillingRepository.PurchaseType.CONSUMABLE -> ACCESS_CONSUMABLE
            else -> NO_ACCESS
        }

        paywallDto.value = paywallDto.value!!.copy(googlePlayPremiumAccessType = premiumAccessType)
    }

    private fun onEntitlementsChanged(type: PremiumAccessType?) {
        // A null entitlements value throws here instead of becoming NO_ACCESS.
        paywallDto.value = paywallDto.value!!.copy(celeraOnePremiumAccessType = type!!)
    }

    private fun onPremiumChanged(premium: Boolean?) {
        combinedPaywallInfo.value = combinedPaywallInfo.value?.copy(premium = premium ?: false)
    }

    private fun onPaywallDtoChanged(paywallDto: PaywallDto?) {
        // Only the DTO's type property is kept, and a null DTO maps to NO_ACCESS.
        combinedPaywallInfo.value = combinedPaywallInfo.value?.copy(premiumAccessType = paywallDto?.type ?: NO_ACCESS)
    }

    fun getCombinedPaywallInfo(): LiveData<CombinedPaywallInfo> {
        return combinedPaywallInfo
    }

    val paywallStatus: LiveData<PaywallDto>
        get() = paywallDto

    /**
     * All three setters write the same premium flag, so the one called last decides.
     */
    fun setCurrentArticle(article: Article) {
        currentArticlePremium.value = (article.premium)
    }

    fun setTeaser(teaser: TeaserDto) {
        currentArticlePremium.value = (teaser.premium)
    }

    fun setCurrentArticle(splitArticle: SplitArticle) {
        currentArticlePremium.value = (splitArticle.premium)
    }

    data class CombinedPaywallInfo(val premium: Boolean, val premiumAccessType: PremiumAccessType)
}
