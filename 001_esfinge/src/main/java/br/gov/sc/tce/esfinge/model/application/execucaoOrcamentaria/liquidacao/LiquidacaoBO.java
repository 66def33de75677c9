/*
 * Business layer for a management unit's liquidations, covering lookup, insertion, update,
 * deletion, import checks and the per-competence remittance check. Public methods delegate to a
 * LiquidacaoDAO or EstornoLiquidacaoDAO that is created lazily from the session ID and kept for
 * the life of the BO. Hibernate failures become SfingeApplicationException with a numeric message
 * code, and most methods close the Hibernate session in finally. Insert and update run their
 * checks first, close the session those checks used, then write and commit.
 */
package br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.liquidacao;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Liquidacao;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Subempenho;
import br.gov.sc.tce.esfinge.common.competencia.ICompetencia;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.util.ExclusaoUtil;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.estornoLiquidacao.EstornoLiquidacaoDAO;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.competencia.CompetenciaBO;
import br.gov.sc.tce.esfinge.model.framework.entidades.unidadeGestora.UnidadeGestoraDAO;
import br.gov.sc.tce.esfinge.model.tabelabasico.validacaoMensagem.ValidacaoMensagemBO;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.hibernate.HibernateException;

public class LiquidacaoBO extends SfingeBusinessBO {

	/**
	 * Created on first use by getInstanceDAO and reused for every later call on this BO; the
	 * estorno DAO below follows the same pattern.
	 */
	private LiquidacaoDAO instanceLiquidacaoDAO;
	private EstornoLiquidacaoDAO instanceEstornoLiquidacaoDAO;
	/**
	 * Cache for getNumeroCompetencia. The value 0 means "not loaded yet", so it is fetched again
	 * on each call until a nonzero value arrives.
	 */
	protected int competencia;

	public LiquidacaoBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	public LiquidacaoDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException {
		if (instanceLiquidacaoDAO == null) {
			instanceLiquidacaoDAO = new LiquidacaoDAO(super.getSessionID());
		}
		return instanceLiquidacaoDAO;
	}

	public EstornoLiquidacaoDAO getInstanceEstornoLiquidacaoDAO() throws SfingeApplicationException,
			SfingeHibernateException {
		if (instanceEstornoLiquidacaoDAO == null) {
			instanceEstornoLiquidacaoDAO = new EstornoLiquidacaoDAO(super.getSessionID());
		}
		return instanceEstornoLiquidacaoDAO;
	}

	public List getLiquidacao(Empenho empenho) throws SfingeApplicationException, SfingeHibernateException {
		try {
			// Query failures become code 1303, and the finally block closes the session on success
			// as well as on failure.
			return this.getInstanceDAO().getLiquidacao(empenho, super.getIdentificadorUnidadeGestora());
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		} finally {
			closeHibernateSession();
		}
	}

	/**
   * Retorna a lista de liquidacoes do subempenho informado.
   */
	public List getLiquidacao(Subempenho subEmpenho) throws SfingeApplicationException, SfingeHibernateException {
		try {
			return this.getInstanceDAO().getLiquidacao(subEmpenho, super.getIdentificadorUnidadeGestora());
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		} finally {
			closeHibernateSession();
		}
	}

	public List getLiquidacao(Subempenho subempenho, boolean subEmpenhoIsNull) throws SfingeApplicationException,
			SfingeHibernateException {
		try {
			// The boolean is passed unchanged to the DAO query together with the subempenho.
			return this.getInstanceDAO().getLiquidacao(subempenho, subEmpenhoIsNull, super.getIdentificadorUnidadeGestora());
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		} finally {
			closeHibernateSession();
		}
	}

	public Liquidacao incluirLiquidacao(Liquidacao liquidacao) throws SfingeBusinessException, SfingeApplicationException, SfingeHibernateException {

		try {
			// Antes de incluir, devemos verificar se já não existe uma liquidacao com a
			// mesma chave.
			verificarChaveUnica(liquidacao);
			// The key check has already read through the session; it is closed here before the
			// insert runs.
			super.closeHibernateSession();
			this.getInstanceDAO().incluirLiquidacao(liquidacao, super.getIdentificadorUnidadeGestora());
			super.commit();
		} catch (HibernateException e) {
			super.rollback();
			// Both the foreign-key branch and the fallback report 1304. A unique-constraint
			// violation reports 5504, the same code verificarChaveUnica raises, so a duplicate
			// gives the same message whether the pre-check catches it or the database does.
			if (super.isForeignKeyError(e)) {
				throw new SfingeApplicationException(1304L);
			} else if (super.isUniqueError(e)) {
				throw new SfingeApplicationException(5504L);
			} else {
				throw new SfingeApplicationException(1304L);
			}
		} finally {
			super.closeHibernateSession();
		}
		return liquidacao;
	}

	public Liquidacao alterarLiquidacao(Liquidacao liquidacao) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		try {
			// Unlike insertion, an update also checks date order before the unique key. That check
			// throws SfingeBusinessException, which is not caught here, so the method exits before
			// any write.
			dtLiquidacaoEmpenhoMaiorIgualDtEmpenho(liquidacao);
			verificarChaveUnica(liquidacao);
			super.closeHibernateSession();
			this.getInstanceDAO().alterarLiquidacao(liquidacao, super.getIdentificadorUnidadeGestora());
			super.commit();

		} catch (HibernateException e) {
			super.rollback();
			// Every Hibernate failure during update maps to 1310, with no foreign-key or unique
			// distinction.
			throw new SfingeApplicationException(1310L);
		} finally {
			super.closeHibernateSession();
		}
		return liquidacao;
	}

	/**
	 * With isCommit false, this method neither commits, rolls back nor closes the session, so a
	 * caller can group several deletions in one transaction and must finish it itself.
	 */
	public void excluirLiquidacao(Liquidacao liquidacao, boolean isCommit) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		try {
      //excluir os estornos da liquidacao
      getInstanceEstornoLiquidacaoDAO().excluirEstornoLiquidacaoPorLiquidacao(liquidacao.getId(),super.getIdentificadorUnidadeGestora());
			
			this.getInstanceDAO().excluirLiquidacao(liquidacao.getId(), super.getIdentificadorUnidadeGestora());
			if (isCommit) {
				super.commit();
			}
		} catch (HibernateException e) {
			if (isCommit) {
				super.rollback();
			}
			throw new SfingeApplicationException(1309L);
		} finally {
			if (isCommit) {
				super.closeHibernateSession();
			}
		}
	}

	public void dtLiquidacaoEmpenhoMaiorIgualDtEmpenho(Liquidacao liquidacao) throws SfingeBusinessException {
		// Both dates are reduced to yyyyMMdd numbers, so the comparison ignores time of day. A
		// liquidation on the same calendar day as its empenho gives equal numbers and passes; only
		// an earlier day raises 5506.
		SimpleDateFormat formatador = new SimpleDateFormat("yyyyMMdd");
		long dtLiquidacao = Long.parseLong(formatador.format(liquidacao.getDataLiquidacao()));
		long dtEmpenho = Long.parseLong(formatador.format(liquidacao.getEmpenho().getDataEmpenho()));

		if (dtLiquidacao < dtEmpenho) {
			throw new SfingeBusinessException(5506L);
		}
	}

	/**
	 * Problems are appended to lstErro instead of thrown. Any exception, including a failure to
	 * format the competence, is turned into a single 51227 entry.
	 */
	public void verificaLiquidacao(List lstErro) {
		try {
			IUnidadeGestora unidadeGestora = getUnidadeGestoraDAO().get(super.getIdentificadorUnidadeGestora());
			// Unidades do tipo 5 nao sao verificadas.
			if (unidadeGestora.getTipoUnidade().getCodigoTipoUnidade() == 5) {
				return;
			}

			ICompetencia competencia = null;

			// The lookup below uses the number of this competence object, while the message text
			// is built from getNumeroCompetencia.
			competencia = getCompetenciaBO().getCompetenciaLiberado();

			// Verifica se ja existe liquidacao preenchida para a competencia.
			List lstLiquidacao = this.getInstanceDAO().getLiquidacaoPorCompetencia(competencia.getNumeroCompetencia(),
					super.getIdentificadorUnidadeGestora());

			// Não existe liquidacao
			if (lstLiquidacao.size() == 0) {
				// Formatando a competencia.
				String competenciaFormatted = this.formatCompetencia("" + this.getNumeroCompetencia());

				// Both branches add the same message code with the same argument; they differ only
				// in the final int, 0 for unit type 1 and 1 for every other type.
				if (this.getUnidadeGestora().getTipoUnidade().getCodigoTipoUnidade() == 1) {
					lstErro.add(new SfingeBusinessException(51136L, new String[] { competenciaFormatted }, 0));
				} else {
					lstErro.add(new SfingeBusinessException(51136L, new String[] { competenciaFormatted }, 1));
				}
			}
		} catch (Exception e) {
			lstErro.add(new SfingeBusinessException(51227L, 1));
		}
	}

	/**
	 * The last digit selects a two-month label and the first four characters are appended after a
	 * dash. For example, a value ending in 3 gives "Mai/Jun-" followed by its first four
	 * characters. A last digit outside 1–6 leaves the label empty, and a string shorter than four
	 * characters makes substring throw.
	 */
	private String formatCompetencia(String numeroCompetencia) {
		String retorno = "";

		if (numeroCompetencia.endsWith("1")) {
			retorno = "Jan/Fev";
		} else if (numeroCompetencia.endsWith("2")) {
			retorno = "Mar/Abr";
		} else if (numeroCompetencia.endsWith("3")) {
			retorno = "Mai/Jun";
		} else if (numeroCompetencia.endsWith("4")) {
			retorno = "Jul/Ago";
		} else if (numeroCompetencia.endsWith("5")) {
			retorno = "Set/Out";
		} else if (numeroCompetencia.endsWith("6")) {
			retorno = "Nov/Dez";
		}

		// When getNumeroCompetencia returns 0, the string is "0", so this substring throws. In
		// verificaLiquidacao that exception becomes the 51227 entry instead of the 51136 message.
		retorno = retorno + "-" + numeroCompetencia.substring(0, 4);

		return retorno;
	}

	/**
	 * Método que retorna o número de competencia.
	 * 
	 * @return número da competencia liberada, ou 0 se não puder ser obtido
	 */
	protected int getNumeroCompetencia() {
		if (this.competencia == 0) {
			try {
				// A failure is swallowed and the field stays 0, so the next call tries again.
				this.competencia = new CompetenciaBO(super.getSessionID(), super.getIdentificadorUnidadeGestora()).getCompetenciaLiberada();
			} catch (Exception e) {
				// Problema tratando, apenas não vai setar a competencia.
			}
		}
		return this.competencia;
	}

	private UnidadeGestoraDAO getUnidadeGestoraDAO() throws SfingeHibernateException, SfingeApplicationException {
		return new UnidadeGestoraDAO(super.getSessionID());
	}

	private CompetenciaBO getCompetenciaBO() throws SfingeApplicationException, SfingeHibernateException {
		return new CompetenciaBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
	}

	// ---------------------------------VALIDACOES DE IMPORTACAO-------------------------------

	private ValidacaoMensagemBO getValidacaoMensagemBO() {
		return new ValidacaoMensagemBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
	}

	/**
	 * Valida importacao.
	 */
	public void verificarRegraImportacao(Object bean, List lstErro) throws SfingeHibernateException, SfingeApplicationException {

		Liquidacao liquidacao = (Liquidacao) bean;

		try {
			// The bean is validated against the unit's sphere code. Only the validation error code
			// is kept, wrapped as a business exception in the list, and the method returns
			// normally.
			liquidacao.validate(getCodigoTipoEsfera());
		} catch (SfingeValidateException e) {
			lstErro.add(new SfingeBusinessException(e.getErrorCode()));
		}

	}

	/**
	 * Insere objeto importado.
	 */
	public void insereImportacao(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {

		try {
			// No commit, rollback or session close happens here; the importing caller owns the
			// transaction. A bean of the wrong type is reported as 1312.
			this.getInstanceDAO().incluirLiquidacao((Liquidacao) obj, super.getIdentificadorUnidadeGestora());
		} catch (ClassCastException e) {
			throw new SfingeBusinessException(1312L, e);
		}
	}
	
	/**
	 * Retorna a lista de liquidacoes da competencia informada.
	 * 
	 * @param competencia
	 * @return List de Liquidacao
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public List getLstLiquidacaoPorCompetencia(long competencia) throws SfingeApplicationException, SfingeHibernateException{
		List list = this.getInstanceDAO().getLstLiquidacaoPorCompetencia(competencia,super.getIdentificadorUnidadeGestora());
		// The session is closed only after the query returns, because there is no finally block
		// here.
		super.closeHibernateSession();
		return list;
	}
	
	/**
	 * Retorna uma instancia de Liquidacao referente aos parametros passados (chave unica).
	 * 
	 * @param dataLiquidacao
	 * @param identificadorEmpenho
	 * @param identificadorSubempenho
	 * @param notaLiquidacao
	 * @return Liquidacao
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public Liquidacao getChaveUnica(Date dataLiquidacao, Long identificadorEmpenho, Long identificadorSubempenho, String notaLiquidacao)throws SfingeApplicationException, SfingeHibernateException {
		// The session is not closed here. The insert and update paths close it themselves right
		// after verificarChaveUnica.
		return getInstanceDAO().getChaveUnica(dataLiquidacao, identificadorEmpenho, identificadorSubempenho,notaLiquidacao, super.getIdentificadorUnidadeGestora());
	}
	
	/**
	 * Verifica se ja existe uma liquidacao com a mesma chave unica.
	 */
	public void verificarChaveUnica(Object obj) throws SfingeApplicationException, SfingeHibernateException,SfingeUniqueKeyException {
		// Verificando se existe na base uma liquidacao cadastrada com as mesmas chaves do objeto obj.
    Liquidacao liquidacao = (Liquidacao) obj;
		Empenho empenho = liquidacao.getEmpenho();
		Subempenho subempenho = liquidacao.getSubEmpenho();
		
		Long idEmpenho = null;
		Long idSubempenho = null;
		
		// A missing empenho or subempenho is passed to the key query as a null id rather than a
		// value.
		if (empenho != null){
			idEmpenho = new Long(empenho.getIdentificador());
		}
		if (subempenho != null){
			idSubempenho = new Long(subempenho.getIdentificador());
		}

		Liquidacao cadastrada = this.getChaveUnica(liquidacao.getDataLiquidacao(), idEmpenho, idSubempenho,liquidacao.getNotaLiquidacao());
    // A match with the same identifier is the record being updated, so it is allowed. Only a
    // different stored liquidation with the same key raises 5504.
    if ((cadastrada != null && cadastrada.getIdentificador() != liquidacao.getIdentificador())) {
      throw new SfingeUniqueKeyException(5504L);
    }
	}
	
	/**
	 * Implementacao da classe abstrata, nao e utilizada; a verificacao e feita em verificarRegraNegocioRem(List).
	 */
	public void verificarRegraNegocioRem(Object obj,
			List lstErro) {
	// Nao usado
	}

	/**
	 * Returns false. The remittance rule for this class runs through the list-only overload below,
	 * and the per-object overload above is empty.
	 */
	public boolean verificarRegraIndividual() {
		return false;
	}
	
	public void verificarRegraNegocioRem(List lstErro) {
		this.verificaLiquidacao(lstErro);
	}
	
	/**
	 * Holds the Class for EstornoLiquidacao, loaded by name on first use in countRelacionamentos
	 * and reused afterwards.
	 */
	static Class   estornoLiquidacaoClass;

	public Map countRelacionamentos(Liquidacao liquidacao) 	throws SfingeHibernateException, 	SfingeApplicationException {
		Map retorno = new HashMap();
		List lista = null;
		try {
			// A Hibernate failure is only printed, so lista stays null and is still passed to
			// ExclusaoUtil.getTamanhoLista below.
			lista=this.getInstanceEstornoLiquidacaoDAO().getLstEstornoLiquidacao(liquidacao.getId(), super.getIdentificadorUnidadeGestora());
		} catch (HibernateException e) {
			e.printStackTrace();
		}

		Class classe = estornoLiquidacaoClass;
	    if (classe == null)
	      {
	        try
	        {
	          classe = Class.forName("br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.EstornoLiquidacao");
	        }
	         catch (ClassNotFoundException e)
	        {
	          // A missing class is rethrown as NoClassDefFoundError with the original message.
	          throw new NoClassDefFoundError(e.getMessage());
	        }
	      estornoLiquidacaoClass = classe;
	      }
	    // The result maps the EstornoLiquidacao class to the number of reversals that reference
	    // this liquidation.
	    retorno.put(classe, ExclusaoUtil.getTamanhoLista(lista));
	    return retorno;
	}
	
	public List listLiquidacaoPorCompetencias(List competencias) throws SfingeApplicationException, SfingeHibernateException{
		// The session is closed after the list is read, as in getLstLiquidacaoPorCompetencia.
		List list = this.getInstanceDAO().listLiquidacaoPorCompetencias(competencias,super.getIdentificadorUnidadeGestora());
		super.closeHibernateSession();
		return list;
	}
}
