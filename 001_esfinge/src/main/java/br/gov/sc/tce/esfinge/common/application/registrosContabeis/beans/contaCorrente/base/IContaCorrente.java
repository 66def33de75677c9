package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.base;

/**<strong>OBS.: Seguir correspondente tabela BD configuradora de componentes.</strong>
 * Interface base para a Conta Corrente, deve sempre ser implementada para todas as representações da mesma.
 */
public interface IContaCorrente {
	/**Nome da classe do componente CELULA_BASE*/
	static String CELULA_BASE = obterNomeCelulaBase();
	/**Código do componente CELULA_RECEITA*/
	int CELULA_RECEITA							= 1;
	/**Código do componente DESTINACAO_RECURSOS*/
	int DESTINACAO_RECURSOS						= 2;
	/**Código do componente CELULA_DESPESA*/
	int CELULA_DESPESA							= 3;
	/**Código do componente FONTE_RECURSO_ABERTURA_CREDITO*/
	int FONTE_RECURSO_ABERTURA_CREDITO			= 4;
	/**Código do componente CONTA_BANCARIA*/
	int CONTA_BANCARIA							= 5;
	/**Código do componente CREDOR*/
	int CREDOR									= 6;
	/**Código do componente EMPENHO*/
	int EMPENHO									= 7;
	/**Código do componente DEDUCAO_RECEITA*/
	int DEDUCAO_RECEITA							= 8;
	/**Código do componente ESPECIFICACAO_UG*/
	int ESPECIFICACAO_UG						= 9;
	/**Código do componente PRECATORIO*/
	int PRECATORIO								= 10;
	/**Código do componente DIVIDA_FUNDADA*/
	int DIVIDA_FUNDADA							= 11;
	/**Código do componente RESPONSAVEL_DANO_PATRIMONIO*/
	int RESPONSAVEL_DANO_PATRIMONIO				= 12;
	/**Código do componente CONSORCIO*/
	int CONSORCIO								= 13;
	/**Código do componente CONTRATO_CONVENIO*/
	int CONTRATO_CONVENIO						= 14;
	/**Código do componente TIPO_ACAO_PROJETO_ATIVIDADE*/
	int TIPO_ACAO_PROJETO_ATIVIDADE				= 15;
	/**Código do componente DIVIDA_MOBILIARIA*/
	int DIVIDA_MOBILIARIA						= 16;
	/** Código da mensagem de erro: conta corrente inválida */
	int MSG_ERRO_CONTA_CORRENTE_INVALIDO		= 51488;
	/** Código da mensagem de erro: componente da conta corrente nulo */
	int MSG_ERRO_COMPONENTE_CONTACORRENTE_NULO	= 51315;
	/** Código da mensagem de erro: formato do componente da conta corrente */
	int MSG_ERRO_FORMATO_COMPONENTE_CONTACORRENTE	= 51316;
	/** Código da mensagem de erro: valor do componente não reconhecido */
	int MSG_ERRO_VALOR_COMPONENTE				= 51321;
	/** Código da mensagem de erro: componente da conta corrente inválido */
	int MSG_ERRO_COMPONENTE_CONTACORRENTE_INVALIDO	= 51492;
	/** Código da mensagem de erro: ano inválido */
	int MSG_ERRO_ANO_INVALIDO					= 6901;
	/** Código da mensagem de erro: CIC inválido */
	int MSG_ERRO_CIC_INVALIDO					= 51089;


	/**
	 * This runs during interface initialization to set CELULA_BASE. A missing CelulaBase class
	 * becomes NoClassDefFoundError, which makes initialization of this interface fail.
	 */
	static String obterNomeCelulaBase() {
		Class classeCelula;
		try {
			classeCelula = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.base.CelulaBase");
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		return classeCelula.getName();
	}
}
