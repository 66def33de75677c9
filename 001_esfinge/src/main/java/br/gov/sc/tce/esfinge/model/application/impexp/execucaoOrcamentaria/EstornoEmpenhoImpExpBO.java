/*
 * Reads and writes the ESTORNOEMPENHO.TXT layout of six fields. iniciar registers the layouts,
 * giving the unit field 5 or 4 digits depending on isMaiorIgual2008, and gerarLinha resets that
 * width for each record from its competencia. gerarBean finds the referenced Empenho by unit,
 * number and 1 January of the competencia year. For some units it also fills in a missing estorno
 * number from the numbers already stored. Rule checks, uniqueness, insertion and listing go to an
 * EstornoEmpenhoBO that iniciar creates, so iniciar must run first.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.execucaoOrcamentaria;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.EstornoEmpenho;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.empenho.EmpenhoBO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.estornoEmpenho.EstornoEmpenhoBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.hibernate.HibernateException;

public class EstornoEmpenhoImpExpBO extends ImpExpConfigBO implements IRemConfigBO {




	public static final String ESTORNO_EMPENHO = "ESTORNOEMPENHO.TXT";
	
	
	private static final String CAMPO_CODIGO_UNIDADE_ORCAMENTARIA            = "codigoUnidadeOrcamentaria";
	private static final String CAMPO_NUMER0_EMPENHO              = "numeroEmpenho";
	private static final String CAMPO_NUMERO_ESTORNO             = "numeroEstorno";
	
	
	private static final String CAMPO_DATA_ESTORNO    = "dataEstorno";
	private static final String CAMPO_DESCRICAO_MOTIVO_ESTORNO    = "descricaoMotivoEstorno";
	private static final String CAMPO_VALOR_ESTORNO             = "valorEstorno";
	

	
	// Acesso a Business Object necess?ria para 
	// Valida??o
	private EstornoEmpenhoBO estornoEmpenhoBO;
	
	
	/**
	 * Unlike the other layouts, this one is kept in a field so gerarLinha can change its width for
	 * each record after registration.
	 */
	private ImpExpConfig impExpUnidOrcamentaria;	

	/**
	 * Construtor
	 *
	 * @param  sessionID
	 * @param  identificadorUnidadeGestora
	 */
	public EstornoEmpenhoImpExpBO( String sessionID, int identificadorUnidadeGestora ) {
		super(sessionID, identificadorUnidadeGestora);
	}

	public void iniciar() {

		// Created here, so every method that forwards to estornoEmpenhoBO needs iniciar to have
		// run.
		estornoEmpenhoBO = new EstornoEmpenhoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		
		// Chooses 5 digits when isMaiorIgual2008 holds and 4 otherwise. This width applies while
		// reading, before any record is known.
		if(super.isMaiorIgual2008()){
			impExpUnidOrcamentaria=new ImpExpConfig(CAMPO_CODIGO_UNIDADE_ORCAMENTARIA, ImpExpConfig.TIPO_VALOR_INTEIRO, 5,true, true);
		}else{
			impExpUnidOrcamentaria=new ImpExpConfig(CAMPO_CODIGO_UNIDADE_ORCAMENTARIA, ImpExpConfig.TIPO_VALOR_INTEIRO, 4,true, true);
		}
		
		// The registration order matches the addCampo order in gerarLinha. Unit, empenho number
		// and estorno number are the only layouts whose last flag is true.
		super.add(impExpUnidOrcamentaria);
		super.add(new ImpExpConfig(CAMPO_NUMER0_EMPENHO, ImpExpConfig.TIPO_VALOR_INTEIRO, 16, true, true));
		super.add(new ImpExpConfig(CAMPO_NUMERO_ESTORNO, ImpExpConfig.TIPO_VALOR_INTEIRO, 16, true, true));
		
		super.add(new ImpExpConfig(CAMPO_DATA_ESTORNO, ImpExpConfig.TIPO_VALOR_DATA, 8, true, false));
		super.add(new ImpExpConfig(CAMPO_DESCRICAO_MOTIVO_ESTORNO, ImpExpConfig.TIPO_CARACTER, 255, true, false));
		super.add(new ImpExpConfig(CAMPO_VALOR_ESTORNO, ImpExpConfig.TIPO_VALOR_FINACEIRO, 16, true, false));
		
	}

	public void finalizar() {

	}

	public void verificarRegraNegocioImp( Object bean, List lstErro ) throws SfingeHibernateException, SfingeApplicationException {
		estornoEmpenhoBO.verificarRegraImportacao(bean, lstErro);

		
	}	

	public void verificarChaveUnica( Object bean ) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
		estornoEmpenhoBO.verificarChaveUnica(bean);
	}

	public void incluir( Object bean ) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		estornoEmpenhoBO.insereImportacao(bean);
		
		
	}

	/**
	 * The unit and empenho number are not stored on the estorno itself. They reach it only through
	 * the Empenho found below, which is also where gerarLinha reads them back.
	 */
	public Object gerarBean( Map map, List lstErro ) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		
		EmpenhoBO empenhoBO = new EmpenhoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		
		EstornoEmpenho estornoEmpenho = new EstornoEmpenho();
		
		int codigoUnidadeOrcamentaria  = super.getValorInt( map, CAMPO_CODIGO_UNIDADE_ORCAMENTARIA );
		long numeroEmpenho  = super.getValorLong( map, CAMPO_NUMER0_EMPENHO );
		long numeroEstorno  = super.getValorLong( map, CAMPO_NUMERO_ESTORNO );

		
		Date dataEstorno  = super.getValorDate( map, CAMPO_DATA_ESTORNO);
		String   descricaoMotivoEstorno   = super.getValorString( map, CAMPO_DESCRICAO_MOTIVO_ESTORNO);
		
		double valorEstorno  = super.getValorDouble( map, CAMPO_VALOR_ESTORNO);
		
		long competencia = super.getCompetenciaLiberada();
		
		// The year is the first four characters of the competencia, so 200803 gives "2008" and
		// then 2008. This assumes a six-digit competencia.
		int anoCompetenciaAtual = Integer.parseInt( String.valueOf(competencia).substring(0, 4));
		
		// java.util.Date counts years from 1900 and months from 0, so 2008 yields 1 January 2008.
		// That date is passed as the date argument of the Empenho lookup.
		Date dataEmpenho = new Date(anoCompetenciaAtual - 1900, 0, 1);
		
		// The date check only records under the given label; the lookup below runs regardless.
		super.verificarData(dataEstorno, "Data do Estorno de empenho", lstErro);
		
		
		Empenho empenhoBean = empenhoBO.getChaveUnica(numeroEmpenho, codigoUnidadeOrcamentaria, dataEmpenho);
		
		// The lookup result goes to verificarBean with code 1631. The null check below keeps the
		// numbering step from using an empenho that was not found.
		super.verificarBean( empenhoBean, 1631L, lstErro );
		
		// Sem número de estorno informado, usa o próximo após o maior já registrado para o empenho
		if (isUGEstadualModular() && numeroEstorno == 0 && empenhoBean != null) {
			// The loop keeps the largest stored number and adds one, so stored numbers 1, 2 and 5
			// give 6. With no stored estornos, ultimoEstorno stays -1 and numeroEstorno stays 0.
			try {
				List estornos = estornoEmpenhoBO.getInstanceDAO().getEstornoEmpenho(empenhoBean.getIdentificador(), getIdentificadorUnidadeGestora());
				Iterator i = estornos.iterator();
				long ultimoEstorno = -1;
				while (i.hasNext()) {
					EstornoEmpenho e = (EstornoEmpenho) i.next();
					if (e.getNumeroEstorno() > ultimoEstorno) {
						ultimoEstorno = e.getNumeroEstorno();
					}
				}
				if (ultimoEstorno >= 0) {
					numeroEstorno = ultimoEstorno + 1;
				}

			} catch (HibernateException ex) {
				// On a HibernateException, error 1303 is added to lstErro and numeroEstorno keeps
				// 0. The bean is still built and returned.
				ex.printStackTrace();
				lstErro.add(new SfingeBusinessException(1303L));
			}
		}
		
		// MontaBean
		estornoEmpenho.setEmpenho(empenhoBean);
		estornoEmpenho.setNumeroEstorno(numeroEstorno);
		estornoEmpenho.setDataEstorno(dataEstorno);
		estornoEmpenho.setDescricaoMotivoEstorno(descricaoMotivoEstorno);
		estornoEmpenho.setValorEstorno(valorEstorno);
		
		
		// The competencia is narrowed to int and is the same value for every record built in the
		// run.
		estornoEmpenho.setCompetencia( ( int ) competencia );

		
		
		return estornoEmpenho;
	}

	public String getNomeArquivoIntermediario() {
		return ESTORNO_EMPENHO;
	}

	/**
	 * Lists by the released competencia; the overload below takes one explicitly. Both use the
	 * delegate from iniciar.
	 */
	public List getListaRegistro() throws NumberFormatException, SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		return estornoEmpenhoBO.getListEstornoEmpenhoPorCompetencia(super.getCompetenciaLiberada());
	}

	public List getListaRegistro( int competencia ) throws NumberFormatException, SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		return estornoEmpenhoBO.getListEstornoEmpenhoPorCompetencia(competencia);
	}

	public String gerarLinha( Object bean ) throws SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {

		EstornoEmpenho estornoEmpenho = ( EstornoEmpenho ) bean;
		

		super.criarLinha();
		
		// The unit layout is resized from this record's own competencia before its unit code is
		// added. 200801 or later writes 5 digits, while 200712, for example, writes 4.
		if(estornoEmpenho.getCompetencia()>=200801){
			impExpUnidOrcamentaria.setTamanho(5);
		}else{
			impExpUnidOrcamentaria.setTamanho(4);
		}
		
		// The unit and empenho number come from the linked Empenho, so the bean must have one set,
		// as gerarBean does when the lookup succeeds.
		super.addCampo(estornoEmpenho.getEmpenho().getCodigoUnidadeOrcamentaria());
		super.addCampo(estornoEmpenho.getEmpenho().getNumeroEmpenho());
		super.addCampo(estornoEmpenho.getNumeroEstorno());
		super.addCampo(estornoEmpenho.getDataEstorno());
		super.addCampo(estornoEmpenho.getDescricaoMotivoEstorno());
		super.addCampo(estornoEmpenho.getValorEstorno());
		

		return super.getLinha();

	}

	/**
	 * Both remessa overloads, like verificarRegraIndividual, only forward to the delegate. One
	 * takes a bean and the other only the error list.
	 */
	public void verificarRegraNegocioRem( Object bean, List lstErro ) {
		estornoEmpenhoBO.verificarRegraNegocioRem(bean, lstErro);
	}

	public void verificarRegraNegocioRem( List lstErro ) {
		estornoEmpenhoBO.verificarRegraNegocioRem(lstErro);

	}

	public boolean verificarRegraIndividual() {
		return estornoEmpenhoBO.verificarRegraIndividual();
	}

}
