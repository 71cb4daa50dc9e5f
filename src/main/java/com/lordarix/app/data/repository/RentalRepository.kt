package com.lordarix.app.data.repository

import com.lordarix.app.data.models.ExtendRentalPricing
import com.lordarix.app.data.models.RentalInfo
import com.lordarix.app.data.models.RentalOrder
import com.lordarix.app.data.models.RentalStock
import com.lordarix.app.data.models.Service
import com.lordarix.app.data.network.ActionResponse
import com.lordarix.app.data.network.NetworkManager
import com.lordarix.app.data.network.NetworkResponse
import com.lordarix.app.data.network.OrderRentalResponse
import com.lordarix.app.data.network.RentalMessagesResponse
import com.lordarix.app.data.network.RentalResponse
import com.lordarix.app.data.network.RentalStatusResponse
import com.lordarix.app.data.network.parseNetworkResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Repository responsável pelas chamadas de rede relacionadas a Rentals (aluguel de números).
 * Todas as chamadas são executadas no [dispatcher] informado.
 */
class RentalRepository(
    private val networkManager: NetworkManager = NetworkManager.getInstance(),
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    /**
     * Busca todos os rentals disponíveis para o tipo informado.
     *
     * @param type Tipo de rental
     */
    suspend fun fetchAllRentals(type: Int): NetworkResponse<RentalResponse> = 
        withContext(dispatcher) {
        // The request runs inside withContext(dispatcher), so with the default Dispatchers.IO a
        // caller on the main thread is not blocked; every method below follows this same
        // execute-then-parse shape.
        val response = networkManager.execute(networkManager.fetchAllRentals(type))
        // The body is read on the same dispatcher and handed to parseNetworkResponse, whose result
        // is the NetworkResponse returned to the caller.
        response.parseNetworkResponse(response.body())
    }

    /**
     * Busca a lista de serviços disponíveis para um rental específico.
     *
     * @param rental ID do rental selecionado
     * @return Lista de [Service] disponíveis
     */
    suspend fun fetchRentalServices(rental: Int): NetworkResponse<List<Service>> = 
        withContext(dispatcher) {
        val response = networkManager.execute(networkManager.fetchRentalServices(rental))
        response.parseNetworkResponse(response.body())
    }

    /**
     * Busca o estoque disponível de um rental por período e serviço.
     *
     * @param rentalId ID do rental
     * @param days Duração em dias
     * @param serviceId ID do serviço selecionado
     */
    suspend fun fetchRentalStock(
        rentalId: String,
        days: String,
        serviceId: String?,
    ): NetworkResponse<RentalStock> = 
        withContext(dispatcher) {
        // rentalId, days and serviceId are passed through as strings, with no check or conversion
        // in this class.
        val response = networkManager.execute(networkManager.fetchRentalStock(rentalId, days, serviceId))
        response.parseNetworkResponse(response.body())
    }

    /**
     * Cria um pedido de rental (aluguel de número).
     *
     * @param rentalId ID do rental
     * @param days Duração em dias
     * @param serviceId ID do serviço
     */
    suspend fun orderRental(
        rentalId: String,
        days: String,
        serviceId: String?,
    ): NetworkResponse<OrderRentalResponse> = 
        withContext(dispatcher) {
        // Takes the same string arguments as fetchRentalStock, and nothing here checks them
        // against the stock returned there.
        val response =
            networkManager.execute(networkManager.orderRental(rentalId, days, serviceId))
        response.parseNetworkResponse(response.body())
    }

    /**
     * Busca a lista de rentals ativos do usuário.
     *
     * @return Lista de [RentalOrder] com rentals ativos
     */
    suspend fun fetchActiveRentals(): NetworkResponse<List<RentalOrder>> =
        withContext(dispatcher) {
                val response = networkManager.execute(networkManager.fetchActiveRentals())
                response.parseNetworkResponse(response.body())
            }

    /**
     * Busca o histórico de rentals do usuário.
     *
     * @return Lista de [RentalOrder] com histórico de rentals
     */
    suspend fun fetchHistoryRental(): NetworkResponse<List<RentalOrder>>
        =
        withContext(dispatcher) {
            val response = networkManager.execute(networkManager.fetchHistoryRentals())
            response.parseNetworkResponse(response.body())
        }

    /**
     * Busca informações detalhadas de um rental específico.
     *
     * @param rentalCode Código do rental
     */
    suspend fun fetchRentalInfo(rentalCode: String): NetworkResponse<RentalInfo> = 
        withContext(dispatcher) {
        val response = networkManager.execute(
            networkManager.fetchRentalInfo(rentalCode)
        )
        response.parseNetworkResponse(response.body())
    }

    /**
     * Busca o status de um rental específico.
     *
     * @param rentalCode Código do rental
     */
    suspend fun fetchRentalStatus(rentalCode: String): NetworkResponse<RentalStatusResponse> =
        withContext(dispatcher) {
            val response = networkManager.execute(
                networkManager.fetchRentalStatus(rentalCode)
            )
            response.parseNetworkResponse(response.body())
        }

    /**
     * Busca os preços de extensão para um rental específico.
     *
     * @param rentalId ID do rental
     * @param service ID do serviço associado ao rental
     */
    suspend fun fetchExtendRentalPricing(
        rentalId: String,
        service: Int,
    ): NetworkResponse<ExtendRentalPricing> =
        withContext(dispatcher) {
            // Unlike the other rental calls, the service is an Int here and is passed on
            // unchanged.
            val response = networkManager.execute(
                networkManager.fetchExtendRentalPricing(rentalId, service)
            )
            response.parseNetworkResponse(response.body())
        }

    /**
     * Solicita o reembolso de um rental.
     *
     * @param rentalCode Código do rental
     */
    suspend fun refundRental(rentalCode: String): NetworkResponse<ActionResponse> =
        withContext(dispatcher) {
            val response = networkManager.execute(
                networkManager.refundRental(rentalCode)
            )
            response.parseNetworkResponse(response.body())
        }

    /**
     * Solicita a extensão de um rental.
     *
     * @param rentalCode Código do rental
     * @param days Quantidade de dias para extensão
     */
    suspend fun extendRental(
        rentalCode: String,
        days: String,
    ): NetworkResponse<ActionResponse> =
        withContext(dispatcher) {
            // days is forwarded exactly as given; no range or format check happens in this class.
            val response = networkManager.execute(
                networkManager.extendRental(rentalCode, days)
            )
            response.parseNetworkResponse(response.body())
        }

    /**
     * Ativa a extensão automática para um rental.
     *
     * @param rentalCode Código do rental
     */
    suspend fun enableAutoextend(rentalCode: String): NetworkResponse<ActionResponse> =
        withContext(dispatcher) {
            val response = networkManager.execute(
                networkManager.enableAutoextend(rentalCode)
            )
            response.parseNetworkResponse(response.body())
        }

    /**
     * Busca as mensagens recebidas para um rental específico.
     *
     * @param rentalCode Código do rental
     */
    suspend fun fetchRentalMessages(rentalCode: String): NetworkResponse<RentalMessagesResponse> =
        withContext(dispatcher) {
            val response = networkManager.execute(
                networkManager.fetchRentalMessages(rentalCode)
            )
            response.parseNetworkResponse(response.body())
        }

    /**
     * Holds one shared repository for the app; getInstance works only after setInstance has run,
     * so setInstance must be called during app start.
     */
    companion object {
        private var instance: RentalRepository? = null

        /**
         * Each call builds a new repository with the default NetworkManager.instance and
         * Dispatchers.IO and replaces any earlier one, so callers already holding the old
         * reference keep using it.
         */
        fun setInstance() {
            instance = RentalRepository()
        }

        /**
         * Throws IllegalStateException while setInstance has never been called; it never creates
         * an instance by itself.
         */
        fun getInstance(): RentalRepository {
            return instance
                ?: throw IllegalStateException("RentalRepository must be initialized on app start")
        }
    }
}
