package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.base;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaBancariaExt;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.ContaBancaria;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IComponente;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;

import java.io.Serializable;
import java.util.HashMap;

import org.apache.commons.beanutils.BasicDynaClass;
import org.apache.commons.beanutils.DynaBean;
import org.apache.commons.beanutils.DynaProperty;

/**
 * Classe abstrata base das classes que representam a estrutura da conta corrente.
 * 
 * A conta corrente pode ser, por exemplo, uma subconta corrente referente às despesas, 
 * ou então uma subconta corrente referente às receitas e, por aí vai. Neste pacote
 * encontram-se neste mais de oito tipos de contas correntes, cada qual com suas características,
 * implementando, para tanto, métodos de acesso aos seus respectivos componentes.
*/

public abstract class ContaCorrente implements Serializable
{
        /**
         * Código de serialização da classe
         */
        private static final long serialVersionUID = 1L;

        /**
         * Suffix appended to field descriptions in "missing component" error messages.
         */
        public static final String NULO = " [nulo]";
        protected DynaProperty[] props;
        protected BasicDynaClass dynaClass;
        protected DynaBean bean;
        protected ExtratorContaCorrente extrator;
        protected int size;

        /**
         * Hash de mapeamento das classes de subcontas correntes.
         */
        public static HashMap CONTA_CORRENTE = null;

        /**
         * Hash de mapeamento das classes de subcontas correntes do movimento contábil.
         */
        public static HashMap CONTA_MOVIMENTO_CONTABIL = null;

        /**
         * Maps the subaccount type code to its class. Codes 1 to 16 are all present, but they are
         * not inserted in numeric order (16 and 14 come before 12, 13 and 15); a lookup by Integer
         * key is unaffected.
         */
        private static HashMap initContaCorrente()
        {
             HashMap mapa = new HashMap();

           /**
                 * Código para a subconta de índice receita.
                 */
                mapa.put(
                      new Integer(1),
                      (classeCelulaReceita==null)?
                        (classeCelulaReceita=
                                 classe("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.CelulaReceita")
                         ):
                         classeCelulaReceita
                );

                /**
                 * Código para a subconta de índice destinação dos recursos.
                 */
                mapa.put(
                    new Integer(2),
                    (classeDestinacaoRecursos==null)?
                        (classeDestinacaoRecursos=
                                 classe("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.DestinacaoRecursos")
                          ):
                          classeDestinacaoRecursos
                );

                /**
                 * Código para a subconta de índice despesa, mais especificamente, a dotação.
                 */
                mapa.put(
                      new Integer(3),
                      (classeCelulaDespesa==null)?
                         (classeCelulaDespesa=
                                 classe("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.CelulaDespesa")
                          ):
                          classeCelulaDespesa
                );

                /**
                 * Código para a subconta Fonte de Recurso/Abertura de Crédito.
                 */

                mapa.put(
                      new Integer(4),
                      (classeFonteRecursoAberturaCredito==null)?
                         (classeFonteRecursoAberturaCredito=
                                classe("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.FonteRecursoAberturaCredito")
                          ):
                          classeFonteRecursoAberturaCredito
                );

                /**
                 * Código para a subconta de índice dados do banco.
                 */
                mapa.put(
                      new Integer(5),
                      (classeContaBancaria==null)?
                         (classeContaBancaria=
                                 classe("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.ContaBancaria")
                          ):
                          classeContaBancaria
                );

                /**
                 * Código para a subconta de índice dados do Credor.
                 */
                mapa.put(
                      new Integer(6),
                      (classeCredor==null)?
                         (classeCredor=
                                   classe("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.Credor")
                           ):
                           classeCredor
                );

                /**
                 * Código para a subconta de índice Empenho
                 */
                mapa.put(
                           new Integer(7),
                           (classeEmpenho==null)?
                              (classeEmpenho=
                                       classe("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.Empenho")
                               ):
                               classeEmpenho
                );

                /**
                 * Código para a subconta de Deduções de Receitas
                 */
                mapa.put(
                      new Integer(8),
                      (classeDeducaoReceita==null)?
                         (classeDeducaoReceita=
                                   classe("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.DeducaoReceita")
                           ):
                           classeDeducaoReceita
                );

                /**
                 * Código para a subconta de Especificacao de Unidade Gestora
                 */
                mapa.put(
                      new Integer(9),
                      (classeEspecificacaoUnidadeGestora==null)?
                         (classeEspecificacaoUnidadeGestora=
                                     classe("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.EspecificacaoUnidadeGestora")
                           ):
                           classeEspecificacaoUnidadeGestora
                );

                /**
                 * Código para a subconta de Precatório
                 */
                mapa.put(
                      new Integer(10),
                      (classePrecatorio
                       ==
                        null)?
                         (classePrecatorio=
                                     classe("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.Precatorio")
                           ):
                           classePrecatorio
                );

                /**
                 * Código 11 para a subconta de Divida Fundada.
                 */
                mapa.put(
                      new Integer(11),
                      (classeDividaFundada==null)?
                         (classeDividaFundada=
                                    classe("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.DividaFundada")
                           ):
                           classeDividaFundada
                );

                /**
                 * Código 16 para a subconta de Divida Mobiliaria.
                 */
                mapa.put(
                      new Integer(16),
                      (classeDividaMobiliaria==null)?
                         (classeDividaMobiliaria=
                                    classe("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.DividaMobiliaria")
                         ):
                         classeDividaMobiliaria
                );

                /**
                 * Código 14 para a subconta Contrato / convênio
                 */
                mapa.put(
                      new Integer(14),
                      (classeContratoConvenio==null)?
                         (classeContratoConvenio=
                                    classe("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.ContratoConvenio")
                         ):
                         classeContratoConvenio
                );

                // Code 12 maps to ResponsavelDanoPatrimonio.
                mapa.put(
                      new Integer(12),
                      (classeResponsavelDanoPatrimonio==null)?
                              (classeResponsavelDanoPatrimonio=
                                           classe("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.ResponsavelDanoPatrimonio")
                              ):
                              classeResponsavelDanoPatrimonio
                );

                // Code 13 maps to Consorcio.
                mapa.put(
                      new Integer(13),
                      (classeConsorcio==null)?
                              (classeConsorcio=
                                           classe("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.Consorcio")
                              ):
                              classeConsorcio
                );

                // Code 15 maps to TipoAcaoProjetoAtividade.
                mapa.put(
                      new Integer(15),
                      (classeTipoAcaoProjetoAtividade==null)?
                              (classeTipoAcaoProjetoAtividade=
                                           classe("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.TipoAcaoProjetoAtividade")
                              ):
                              classeTipoAcaoProjetoAtividade
                );

                return mapa;
        }

        /**
         * Holds only code 1 (CelulaReceita); any other type code yields null from this map.
         */
        private static HashMap initContaMovimentoContabil()
        {
          HashMap mapa = new HashMap();

          /**
                * Código para a subconta corrente de índice receita.
                */
               mapa.put(
                      new Integer(1),
                      (classeCelulaReceita==null)?
                        (classeCelulaReceita=
                                 classe("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.CelulaReceita")
                         ):
                         classeCelulaReceita
               );
          // Shares the class reference cached by initContaCorrente, so the class is loaded at most
          // once for both maps.
          return mapa;
        }

	/**
	 * Construtor básico.
	 */
	protected ContaCorrente()
        {
                super();
                // The maps are filled lazily by the first instance built through this constructor;
                // before that, both static fields are null. The check-then-assign has no
                // synchronization.
                if (CONTA_CORRENTE == null)
                {
                        CONTA_CORRENTE = initContaCorrente();
                }
                if (CONTA_MOVIMENTO_CONTABIL == null)
                {
                        CONTA_MOVIMENTO_CONTABIL = initContaMovimentoContabil();
                }
	}

	/**
	 * Construtor padrão.
 	 */
	protected ContaCorrente(DynaProperty[] props,BasicDynaClass dynaClass,ExtratorContaCorrente extrator,int size)
	{
		super();
		// This path does not fill CONTA_CORRENTE or CONTA_MOVIMENTO_CONTABIL.
		this.init(props,dynaClass,extrator,size);
	}

        /**
         * Construtor padrão.
         */
       protected ContaCorrente(String formato)
       {
       }

	/**
	 * Inicialização das propriedades desta classe.
	 */
	public void init(DynaProperty[] props,BasicDynaClass dynaClass,ExtratorContaCorrente extrator,int size)
	{
		this.props = props;
		this.dynaClass = dynaClass;
		this.extrator = extrator;
		this.size = size;
		try
		{
			// A new empty bean is created on every init, so calling init again discards the values
			// set so far.
			this.bean = this.dynaClass.newInstance();
		}
		catch (Exception e)
		{
			// Any instantiation failure is rethrown unchecked, keeping only the message and not
			// the cause.
			throw new IllegalArgumentException(e.getMessage());
		}
	}

	/**
	 * Define os componentes da subconta corrente.
         * 
         * @param componentes - HashMap contendo o mapeamento da subconta.
	 */
	public void setComponentes(HashMap componentes)
	{
		// Only null and empty maps are rejected; the presence of any particular key is not checked
		// here.
		if (componentes == null)
		{
			throw new IllegalArgumentException("mapa componentes nulo");
		}
		else if (componentes.size() == 0)
                {
                        throw new IllegalArgumentException("mapa componentes vazio");
                }
	}

        /**
         * Retorna o DynaBean da subconta corrente.
         * 
         * @return DynaBean - estrutura da subconta corrente.
         */
	public DynaBean getBean()
	{
		return this.bean;
	}

        /**
         * Retorna o tamanho da subconta corrente.
         * 
         * @return int - dimensão em caracteres da subconta corrente.
         */
	public int getSize()
	{
		return this.size;
	}

        /**
         * Retorna o valor de um componente da subconta corrente correspondente ao tipo especificado.
         * 
         * @param componente - String representando o nome da classe do componente.
         * 
         * @return IComponente - objeto do componente requerido ou <b>null</b> se não existir.
         * 
         * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IComponente
         */
	public IComponente get(String componente)
	{
		if (componente == null)
		{
			return null;
		}
		// Throws ClassCastException if the stored value is not an IComponente, and propagates
		// whatever the dyna bean throws for an unknown property name.
		return (IComponente)this.bean.get(componente);
	}

        /**
         * Verifica cada componente da subconta corrente.
         * 
         * @param sessionID - identificador da sessão.
         * @param competencia - competência da verificação.
         * @param ug - objeto da unidade gestora correspondente a subcontacorrente.
         * 
         * @throws SfingeBusinessException - erro relacionado às suas regras de negócio.
         */
	public abstract void verificaComponentes(String sessionID, int competencia, IUnidadeGestora ug) throws SfingeBusinessException;

        /**
         * Retorna a subconta corrente formatada de acordo com as regras de formatação do SFINGE.
         * 
         * @return String - subconta corrente formatada.
         */
	public abstract String getContaCorrenteFormatada();

        /**
         * Retorna a subconta corrente formatada de acordo com as regras de formatação do SFINGE. 
         * 
         * @param codigoCC - String representando o código da conta corrente.
         * @param tipoContaCorrente - inteiro representando o tipo da subconta corrente.
         * 
         * @return String - subconta corrente formatada.
         */
	public static String getContaCorrenteFormatada(String codigoCC, int tipoContaCorrente)
	{

		// Null or empty input returns "" rather than null. Whitespace-only input is not caught
		// here; it reaches the type switch.
		if (codigoCC == null || codigoCC.equalsIgnoreCase(""))
		{
			return "";
		}

		// Only type 5 (bank account) gets special formatting; every other type returns the code
		// unchanged.
		switch (tipoContaCorrente)
		{

			case 5:
				try
				{
					// A code whose trimmed length matches neither bank layout yields null, and the
					// raw input is then returned as it was given.
					ContaCorrente contaBancaria = crieContaBancaria(codigoCC);
					if (contaBancaria == null)
					{
						return codigoCC;
					}
					else
					{
						return contaBancaria.getContaCorrenteFormatada();
 					}
				}
				catch (Exception e)
				{
					// Any failure while parsing is printed and swallowed, and control falls
					// through to return the untrimmed input.
					e.printStackTrace();
                                }
        }
	return codigoCC;
	}

        /**
         * Retorna uma instância da subconta corrente conforme o tamanho da string enviada:
         * Conta Bancária ou Conta Bancária Estendida.
         * 
         * @param codigoCC - String representando o codigo da conta corrente bancária.
         * 
         * @return ContaCorrente - objeto descendente da classe <b>ContaCorrente</b> ou <b>null</b> se 
         * o tamanho da string não corresponder a nenhum subconta corrente válida.
         * 
         * @throws SfingeBusinessException - erro relacionado às suas regras de negócio.
         */
	public static ContaCorrente crieContaBancaria(String codigoCC) throws SfingeBusinessException
	{
		// The length tests use the trimmed value, so surrounding spaces do not change which layout
		// is chosen. A null code throws NullPointerException.
		codigoCC = codigoCC.trim();
		// The plain layout is tested first; if both layouts had the same length, the extended one
		// could never be chosen.
		if (codigoCC.length() == ContaBancaria.length())
		{
			return new ContaBancaria(codigoCC);
		}
		else if (codigoCC.length() == ContaBancariaExt.length())
		{
			return new ContaBancariaExt(codigoCC);
		}
		return null;
	}

        /**
         * Carrega a classe pelo nome, convertendo a falha em NoClassDefFoundError.
         */
        static Class classe(String nome)
        {
                try
                {
                        return Class.forName(nome);
                }
                catch (ClassNotFoundException e)
                {
                        // Converts the checked exception into an Error, which a missing class will
                        // surface from a static initializer or the map setup.
                        throw new NoClassDefFoundError(e.getMessage());
                }
        }

        /**
	 * Referência à classe br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.CelulaReceita
	 */
	static Class classeCelulaReceita;
	/**
	 * Referência à classe br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.DestinacaoRecursos
	 */
	static Class classeDestinacaoRecursos;
	/**
	 * Referência à classe br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.CelulaDespesa
	 */
	static Class classeCelulaDespesa;
	/**
	 * Referência à classe FonteRecursoAberturaCredito
	 */
	static Class classeFonteRecursoAberturaCredito;
	/**
	 * Referência à classe br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.ContaBancaria
	 */
	static Class classeContaBancaria;
	/**
	 * Referência à classe br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.Credor
	 */
	static Class classeCredor;
	/**
	 * Referência à classe br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.Empenho
	 */
	static Class classeEmpenho;
	/**
	 * Referência à classe br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.DeducaoReceita
	 */
	static Class classeDeducaoReceita;
	/**
	 * Referência à classe br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.EspecificacaoUnidadeGestora
	 */
	static Class classeEspecificacaoUnidadeGestora;
	/**
	 * Referência à classe br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.Precatorio
	 */
	static Class classePrecatorio;
	/**
	 * Referência à classe br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.DividaFundada
	 */
	static Class classeDividaFundada;
	/**
	 * Referência à classe br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.DividaMobiliaria
	 */
	static Class classeDividaMobiliaria;

	/**
	 * Referência à classe br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.ContratoConvenio
	 */
	static Class classeContratoConvenio;

        /**
         * Referência à classe br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.ResponsavelDanoPatrimonio
         */
        static Class classeResponsavelDanoPatrimonio;

        /**
         * Referência à classe br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.TipoAcaoProjetoAtividade
         */
        static Class classeTipoAcaoProjetoAtividade;

        /**
         * Referência à classe br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.Consorcio
         */
        static Class classeConsorcio;
}
